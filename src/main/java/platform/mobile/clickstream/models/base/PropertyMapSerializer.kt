/*
 * Writes a string map as a list of key/value structures built by PairSerializer, and reads such a
 * list back into a map. Because its descriptor is the list's descriptor, the encoded form is a
 * list of entries.
 */
package platform.mobile.clickstream.models.base

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for handling the serialization and deserialization of [Map<String, String>] objects.
 */
internal object PropertyMapSerializer : KSerializer<Map<String, String>> {
    private val listSerializer = ListSerializer(PairSerializer)
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        val list = listSerializer.deserialize(decoder)
        // A LinkedHashMap keeps the list's order, and when a key appears twice the later pair
        // replaces the earlier one.
        return list.associateTo(LinkedHashMap()) { it.first to it.second }
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        // Each entry is written in the map's own iteration order.
        listSerializer.serialize(encoder, value.toList())
    }
}
