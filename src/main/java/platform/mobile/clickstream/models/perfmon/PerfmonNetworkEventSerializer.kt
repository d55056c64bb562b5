/*
 * Converts PerfmonNetworkEvent to and from a structure with two elements, its uncountable and
 * countable objects. Serializing writes those objects as elements 0 and 1. Deserializing reads
 * them in whatever order the format delivers, then rebuilds the event through its constructor. It
 * then copies over the fields the constructor does not accept, using the event's setters.
 */
package platform.mobile.clickstream.models.perfmon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PerfmonNetworkEventSerializer : KSerializer<PerfmonNetworkEvent> {
    /**
     * Element positions here are the indices that serialize and deserialize use, so reordering or
     * inserting an element means updating both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PerfmonNetworkEvent") {
        element("uncountable", NetworkUncountableData.serializer().descriptor)
        element("countable", NetworkCountableData.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): PerfmonNetworkEvent {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These act as fallbacks when an element is absent from the input, so a missing part
        // decodes to that type's no-argument values instead of failing.
        var uncountable = NetworkUncountableData()
        var countable = NetworkCountableData()

        // Reads elements until DECODE_DONE. If an index appears twice, the later value replaces
        // the earlier one, and any index other than 0 or 1 throws.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> uncountable = compositeDecoder.decodeSerializableElement(
                        descriptor, 0,
                        NetworkUncountableData.serializer())
                1 -> countable = compositeDecoder.decodeSerializableElement(
                        descriptor, 1,
                        NetworkCountableData.serializer())
                else -> throw SerializationException("Unexpected index $index")
            }
        }

        // The constructor builds fresh uncountable and countable objects from these arguments, so
        // the decoded objects themselves are discarded.
        val event = PerfmonNetworkEvent(
            client = uncountable.client,
            path = uncountable.path,
            host = uncountable.host,
            requestType = uncountable.requestType,
            responseCode = uncountable.responseCode,
            timeStart = uncountable.start,
            timeEnd = uncountable.end,
            exception = uncountable.exception,
            message = uncountable.message,
            comment = uncountable.comment,
            responseHeaders = uncountable.responseHeaders,
            queries = uncountable.queries,
            requestSize = countable.requestSize,
            requestTime = countable.requestTime,
            responseSize = countable.responseSize,
            responseTime = countable.responseTime,
            duration = countable.duration,
            connectionTime = countable.connectionTime
        )

        // The constructor leaves device and resource state at their defaults, so these copies are
        // needed or those values would be lost on every round trip. wifiName has nothing to copy
        // from and stays null.
        event.geoLatitude = uncountable.geoLatitude
        event.geoLongitude = uncountable.geoLongitude
        event.cellularProvider = uncountable.cellularProvider
        event.batteryLevel = uncountable.batteryLevel
        event.connectionType = uncountable.connectionType
        event.internalIP = uncountable.internalIP
        event.vpn = uncountable.vpn
        event.internet = uncountable.internet
        event.foreground = uncountable.foreground

        event.diskFree = countable.diskFree
        event.ramFree = countable.ramFree
        event.cpuUsed = countable.cpuUsed

        compositeDecoder.endStructure(descriptor)
        return event
    }

    /**
     * Writes only the two objects, in descriptor index order; properties and wifiName are not part
     * of the output.
     */
    override fun serialize(encoder: Encoder, value: PerfmonNetworkEvent) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(descriptor, 0,
                                                   NetworkUncountableData.serializer(), value.uncountable)
        compositeEncoder.encodeSerializableElement(descriptor, 1,
                                                   NetworkCountableData.serializer(), value.countable)
        compositeEncoder.endStructure(descriptor)
    }
}
