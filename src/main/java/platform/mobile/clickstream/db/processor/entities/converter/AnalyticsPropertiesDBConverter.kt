package platform.mobile.clickstream.db.processor.entities.converter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Converter class for serializing and deserializing string property maps.
 */
internal object AnalyticsPropertiesDBConverter {

    /**
     * Serializes a map of string properties to a JSON string.
     */
    fun serialize(eventProperty: Map<String, String>?): String =
        when {
            // Null and empty maps both encode as "{}", so reading that back gives an empty map
            // rather than null.
            !eventProperty.isNullOrEmpty() -> Json.encodeToString(eventProperty)
            else -> "{}"
        }

    /**
     * Deserializes a JSON string to a map of string properties.
     */
    fun deserialize(string: String?): Map<String, String>? =
        when {
            // Null, empty or whitespace-only text gives an empty map without parsing. Malformed
            // JSON throws, and the JSON literal null decodes to null.
            !string.isNullOrBlank() -> Json.decodeFromString<Map<String, String>?>(string)
            else -> emptyMap()
        }

}
