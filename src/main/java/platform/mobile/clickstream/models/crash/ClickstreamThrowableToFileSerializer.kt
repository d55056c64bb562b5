/*
 * Gives ClickstreamThrowable a fixed four-field structure for writing to files, separate from its
 * generated serializer. Element indexes 0 to 3 in the descriptor, the when branches in deserialize
 * and the indexes in serialize must stay in step. The cause is handled by this same object, so the
 * whole chain nests recursively. Neither description nor dataBaseId is written, and description is
 * rebuilt by the constructor on decode.
 */
package platform.mobile.clickstream.models.crash

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ClickstreamThrowableToFileSerializer : KSerializer<ClickstreamThrowable> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ClickstreamThrowable") {
        element<String>("crashAction")

        // The message is nullable, but the field itself is not optional
        element<String?>("message")
        element("stackTrace", ListSerializer(StackTraceElementSerializer).descriptor)

        // The cause is nullable, but the field itself is not optional
        element<ClickstreamThrowable?>("cause")
    }

    override fun deserialize(decoder: Decoder): ClickstreamThrowable {
        return decoder.decodeStructure(descriptor) {
            var crashAction = ""
            var message: String? = null
            var stackTrace = listOf<StackTraceElement>()
            var cause: ClickstreamThrowable? = null
            // Reads elements in whatever order the decoder reports until DECODE_DONE. An element
            // that never appears keeps the default set above.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> {
                        break
                    }
                    0 -> crashAction = decodeStringElement(descriptor, index)
                    1 -> message = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    2 -> stackTrace = decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(StackTraceElementSerializer)
                    )

                    3 -> {
                        cause = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            ClickstreamThrowableToFileSerializer
                        )
                    }
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            ClickstreamThrowable(crashAction, message, stackTrace, cause)
        }
    }

    override fun serialize(encoder: Encoder, value: ClickstreamThrowable) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.crashAction)
            // A null message is written as an empty string, so it reads back as an empty string
            // rather than null. The rebuilt description then holds only the action.
            encodeStringElement(descriptor, 1, value.message ?: "")
            encodeSerializableElement(
                descriptor, 2, ListSerializer(StackTraceElementSerializer),
                value.stackTrace
            )
            // Recurses into nested causes, and a null cause ends the chain.
            encodeNullableSerializableElement(descriptor, 3, ClickstreamThrowableToFileSerializer, value.cause)
        }
    }
}
