/*
 * Converts a ThreadSnapshot to and from a kotlinx.serialization structure with eight fixed-index
 * elements: name, priority, group, state, id, two flags and the stack trace list. serialize writes
 * every element in index order, while deserialize reads elements in whatever order the decoder
 * reports and rebuilds the snapshot. Both directions share one descriptor, so the index used for
 * each field must match its position there.
 */
package platform.mobile.clickstream.models.crash.thread

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import platform.mobile.clickstream.models.crash.StackTraceElementSerializer

object ThreadSnapshotToFileSerializer : KSerializer<ThreadSnapshot> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ThreadSnapshot") {
            element<String>("name")
            element<Int>("priority")
            element<String>("group")
            element<Int>("state")
            element<String>("id")
            element<Boolean>("isMainThread")
            element<Boolean>("isAffected")
            // The stack trace element takes its descriptor from a list serializer over
            // StackTraceElementSerializer, the same serializer that serialize and deserialize use
            // for this element.
            element("stackTrace", ListSerializer(StackTraceElementSerializer).descriptor)
        }

    override fun serialize(encoder: Encoder, value: ThreadSnapshot) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
            encodeIntElement(descriptor, 1, value.priority)
            encodeStringElement(descriptor, 2, value.group)
            encodeIntElement(descriptor, 3, value.state)
            encodeStringElement(descriptor, 4, value.id)
            encodeBooleanElement(descriptor, 5, value.isMainThread)
            encodeBooleanElement(descriptor, 6, value.isAffected)
            // The stack trace list is handed to ListSerializer(StackTraceElementSerializer), so
            // each frame is written by that element serializer rather than field by field here.
            encodeSerializableElement(descriptor, 7, ListSerializer(StackTraceElementSerializer), value.stackTrace)
        }
    }

    override fun deserialize(decoder: Decoder): ThreadSnapshot =
        decoder.decodeStructure(descriptor) {
            // These starting values apply to any element missing from the input: empty strings,
            // zero ints, false flags and an empty stack trace. For example, input holding only
            // name and id yields priority 0 and state 0.
            var name = ""
            var priority = 0
            var group = ""
            var state = 0
            var id = ""
            var isMainThread = false
            var isAffected = false
            var stackTrace = emptyList<StackTraceElement>()
            // The loop asks the decoder for the next element index until DECODE_DONE, and if an
            // index appears twice, the later value overwrites the earlier one.
            loop@ while (true) {
                // Any index outside 0 to 7 ends decoding with a SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> name = decodeStringElement(descriptor, 0)
                    1 -> priority = decodeIntElement(descriptor, 1)
                    2 -> group = decodeStringElement(descriptor, 2)
                    3 -> state = decodeIntElement(descriptor, 3)
                    4 -> id = decodeStringElement(descriptor, 4)
                    5 -> isMainThread = decodeBooleanElement(descriptor, 5)
                    6 -> isAffected = decodeBooleanElement(descriptor, 6)
                    7 -> stackTrace = decodeSerializableElement(descriptor, 7, ListSerializer(StackTraceElementSerializer))
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
            // The snapshot is built from the decoded values, with defaults filling any gaps.
            ThreadSnapshot(name, priority, group, state, id, isMainThread, isAffected, stackTrace)
        }
}
