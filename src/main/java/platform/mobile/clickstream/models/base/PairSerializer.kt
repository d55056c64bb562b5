/*
 * Converts a pair of strings to and from a two-element structure, with the first string stored as
 * "key" at index 0 and the second as "value" at index 1. Serializing writes both elements in that
 * order. Deserializing reads elements in whatever order the decoder reports them until it signals
 * DECODE_DONE, so an element that never appears keeps its starting value.
 */
package platform.mobile.clickstream.models.base

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for handling the serialization and deserialization of [Pair<String, String>] objects.
 */
internal object PairSerializer : KSerializer<Pair<String, String>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PairSerializer") {
        element<String>("key")
        element<String>("value")
    }

    override fun deserialize(decoder: Decoder): Pair<String, String> {
        val composite = decoder.beginStructure(descriptor)
        var key = ""
        var value = ""
        while (true) {
            // Only indices 0 and 1 are accepted; any other index throws SerializationException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> key = composite.decodeStringElement(descriptor, index)
                1 -> value = composite.decodeStringElement(descriptor, index)
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Runs only after the loop has consumed every element, so the decoder can close the
        // structure.
        composite.endStructure(descriptor)
        return Pair(key, value)
    }

    override fun serialize(encoder: Encoder, value: Pair<String, String>) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.first)
        composite.encodeStringElement(descriptor, 1, value.second)
        composite.endStructure(descriptor)
    }
}
