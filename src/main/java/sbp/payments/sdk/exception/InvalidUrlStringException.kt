/*
 * Rejects a link; a null url appears as null in the message.
 */
package sbp.payments.sdk.exception

class InvalidUrlStringException(url: String?) : IllegalArgumentException("Invalid SBP link: $url")
