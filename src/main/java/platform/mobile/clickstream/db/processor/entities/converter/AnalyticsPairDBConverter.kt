package platform.mobile.clickstream.db.processor.entities.converter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.AnalyticsProperty

/**
 * Converter class for serializing and deserializing AnalyticsProperty objects.
 */
internal object AnalyticsPairDBConverter {

    /**
     * Serializes a list of AnalyticsProperty objects to a JSON string.
     *
     * @param eventProperty The list of AnalyticsProperty objects to be serialized.
     * @return The serialized JSON string.
     */
    fun serialize(eventProperty: List<AnalyticsProperty>?): String =
        when {
            // Null and empty input both encode as "[]". Reading that back gives an empty list, not
            // null.
            !eventProperty.isNullOrEmpty() -> Json.encodeToString(eventProperty)
            else -> "[]"
        }

    /**
     * Deserializes a JSON string to a list of AnalyticsProperty objects.
     *
     * @param string The JSON string to be deserialized.
     * @return The deserialized list of AnalyticsProperty objects.
     */
    fun deserialize(string: String?): List<AnalyticsProperty>? =
        when {
            // Null, empty or whitespace-only text gives an empty list without parsing. Malformed
            // JSON makes decodeFromString throw, and the JSON literal null decodes to null.
            !string.isNullOrBlank() -> Json.decodeFromString<List<AnalyticsProperty>?>(string)
            else -> emptyList()
        }
}
