/*
 * Converts a Java StackTraceElement to a five-field structure of class, method, file, line number
 * and native flag, and rebuilds it from that structure. Null names are written as empty strings;
 * on reading, only the file name turns back into null, while class and method stay empty.
 */
package platform.mobile.clickstream.models.crash

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

public object StackTraceElementSerializer: KSerializer<StackTraceElement> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("StackTraceElement") {
		element<String>("declaringClass")
		element<String>("methodName")
		element<String>("fileName")
		element<Int>("lineNumber")
		element<Boolean>("isNative")
	}

	override fun deserialize(decoder: Decoder): StackTraceElement {
		// Class and method default to empty strings because the StackTraceElement constructor
		// rejects null for both; only the file name may be null.
		var declaringClass: String = ""
		var methodName: String = ""
		var fileName: String? = null
		var lineNumber: Int = 0
		decoder.decodeStructure(descriptor) {
			loop@ while (true) {
				when (val index = decodeElementIndex(descriptor)) {
					0 -> {
						declaringClass = decodeStringElement(descriptor, index)
					}
					1 -> {
						methodName = decodeStringElement(descriptor, index)
					}
					2 -> {
						fileName = decodeStringElement(descriptor,index).ifEmpty { null }
					}
					3 -> {
						// The line number is kept as written, so a native frame stored with line
						// -2 still reports isNativeMethod as true after reading, even though the
						// stored flag is dropped.
						lineNumber = decodeIntElement(descriptor, index)
					}
					4 -> {
						// the StackTraceElement constructor takes no native flag, so the value is read and dropped
						decodeBooleanElement(descriptor, index)
					}
					CompositeDecoder.DECODE_DONE -> break@loop
					else -> throw SerializationException("Unexpected index $index")
				}
			}
		}
		return StackTraceElement(declaringClass, methodName, fileName, lineNumber)
	}

	override fun serialize(encoder: Encoder, value: StackTraceElement) {
		encoder.encodeStructure(descriptor) {
			// The names come from a Java API as platform types, so each is guarded with an elvis
			// to empty string before being written as a non-null string element.
			encodeStringElement(descriptor, 0, value.className ?: "")
			encodeStringElement(descriptor, 1, value.methodName ?: "")
			encodeStringElement(descriptor, 2, value.fileName ?: "")
			encodeIntElement(descriptor, 3, value.lineNumber)
			encodeBooleanElement(descriptor, 4, value.isNativeMethod)
		}
	}
}
