/*
 * Holds the nullable header, body and footer text of a notification.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class NotificationContent(
    val header: String?,
    val body: String?,
    val footer: String?
) {
    /**
     * Only an empty footer is dropped; a null footer or body is printed as "null".
     */
    val bodyWithFooter get() = if (footer?.isEmpty() == true) {
        body.toString()
    } else {
        "$body\n$footer"
    }
}
