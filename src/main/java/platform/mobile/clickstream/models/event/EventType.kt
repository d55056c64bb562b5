/*
 * Event categories, each carrying a lowercase string value.
 */
package platform.mobile.clickstream.models.event

enum class EventType(
    val value: String,
) {
    BUSINESS("business"),
    TECHNICAL("technical"),
    SENSITIVE("sensitive"),
}
