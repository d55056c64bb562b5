/*
 * Converts a CrashEvent to and from a fifteen-element structure for writing to file, with the
 * nested throwable and thread snapshots going through their own file serializers. The descriptor
 * fixes each field's index, and serialize and deserialize must use the same indexes for stored
 * data to read back. Decoding puts each field into a local as it arrives, in whatever order the
 * format reports it, and builds the event once the structure ends.
 */
package platform.mobile.clickstream.models.crash

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshotToFileSerializer
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

internal object CrashEventToFileSerializer: KSerializer<CrashEvent> {
	/**
	 * Element order sets the indexes 0 to 14 used below; inserting or reordering an element shifts
	 * every later index and breaks reading of files already written.
	 */
	override val descriptor = buildClassSerialDescriptor("CrashEvent") {
		element<String>("eventType")
		element<String?>("geoLatitude")
		element<String?>("geoLongitude")
		element<String?>("cellularProvider")
		element<String?>("batteryLevel")
		element<String?>("connectionType")
		element<String?>("internalIP")
		element<String?>("wifiName")
		// properties is the only composite element written through a non-nullable call, so it is
		// always present, as an empty list when the event has no properties.
		element("properties", ListSerializer(AnalyticsProperty.CREATOR.serializer()).descriptor)
		element<String?>("ramFree")
		element<String?>("diskFree")
		element(
			"throwable",
			ClickstreamThrowable.CREATOR.serializer().nullable.descriptor,
		)
		element(
			"threadsDump",
			ListSerializer(ThreadSnapshot.CREATOR.serializer()).nullable.descriptor,
		)
		element(
			"threadsInfo",
			ThreadsInfo.CREATOR.serializer().nullable.descriptor,
		)
		// dump is declared nullable here but written as a plain string, so a missing dump is
		// stored as an empty string instead.
		element<String?>("dump")
	}

	override fun deserialize(decoder: Decoder): CrashEvent {
		// Each local starts at the value the event gets when its field is absent from the input:
		// an empty eventType, an empty properties list, and null for the rest.
		var eventType: String = ""
		var geoLat: String? = null
		var geoLong: String? = null
		var cellularProvider: String? = null
		var batteryLevel: String? = null
		var connectionType: String? = null
		var internalIp: String? = null
		var wifiName: String? = null
		var properties: MutableList<AnalyticsProperty> = mutableListOf()
		var ramFree: String? = null
		var diskFree: String? = null
		var throwable: ClickstreamThrowable? = null
		var threadsDump: List<ThreadSnapshot>? = null
		var threadsInfo: ThreadsInfo? = null
		var dump: String? = null
		decoder.decodeStructure(descriptor) {
			loop@ while (true) {
				// Indexes can arrive in any order, so the loop runs until DECODE_DONE; any index
				// outside 0 to 14 fails with SerializationException instead of being skipped.
				when (val index = decodeElementIndex(descriptor)) {
					0 -> {
						eventType = decodeStringElement(descriptor, index)
					}
					1 -> {
						geoLat = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					2 -> {
						geoLong = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					3 -> {
						cellularProvider = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					4 -> {
						batteryLevel = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					5 -> {
						connectionType = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					6 -> {
						internalIp = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					7 -> {
						wifiName = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					8 -> {
						// The decoded list is copied with toMutableList because the local is typed
						// as a MutableList.
						properties = decodeSerializableElement(descriptor, index, ListSerializer(AnalyticsProperty.serializer())).toMutableList()
					}
					9 -> {
						ramFree = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					10 -> {
						diskFree = decodeNullableSerializableElement(descriptor, index, String.serializer())
					}
					11 -> {
						// The throwable here and the thread dump at index 12 are read with the
						// same file serializers that serialize uses for them, so both directions
						// agree on their shape.
						throwable = decodeNullableSerializableElement(descriptor, index, ClickstreamThrowableToFileSerializer)
					}
					12 -> {
						threadsDump = decodeNullableSerializableElement(descriptor, index, ListSerializer(ThreadSnapshotToFileSerializer))
					}
					13 -> {
						threadsInfo = decodeNullableSerializableElement(descriptor, index, ThreadsInfo.CREATOR.serializer())
					}
					14 -> {
						// an empty string stands for a missing dump
						dump = decodeStringElement(descriptor, index).ifEmpty { null }
					}
					CompositeDecoder.DECODE_DONE -> break@loop
					else -> throw SerializationException("Unexpected index $index")
				}
			}
		}
		// threadsDump is copied into a mutable list only when present, so an absent or null dump
		// stays null in the event.
		return CrashEvent(eventType, geoLat, geoLong, cellularProvider, batteryLevel, connectionType, internalIp, wifiName, properties, ramFree, diskFree, throwable, threadsDump?.toMutableList(), threadsInfo, dump)
	}

	/**
	 * Writes all fifteen elements in index order, nulls included, so a file always carries every
	 * field.
	 */
	override fun serialize(encoder: Encoder, value: CrashEvent) {
		encoder.encodeStructure(descriptor) {
			encodeStringElement(descriptor, 0, value.eventType)
			encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.geoLatitude)
			encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.geoLongitude)
			encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.cellularProvider)
			encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.batteryLevel)
			encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.connectionType)
			encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.internalIP)
			encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.wifiName)
			encodeSerializableElement(descriptor, 8, ListSerializer(AnalyticsProperty.serializer()), value.properties)
			encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.ramFree)
			encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.diskFree)
			encodeNullableSerializableElement(descriptor, 11, ClickstreamThrowableToFileSerializer, value.throwable)
			encodeNullableSerializableElement(descriptor, 12, ListSerializer(ThreadSnapshotToFileSerializer), value.threadsDump)
			encodeNullableSerializableElement(descriptor, 13, ThreadsInfo.CREATOR.serializer(), value.threadsInfo)
			// A null dump is written as an empty string, which deserialize turns back into null; a
			// dump that really is the empty string also reads back as null.
			encodeStringElement(descriptor, 14, value.dump ?: "")
		}
	}
}
