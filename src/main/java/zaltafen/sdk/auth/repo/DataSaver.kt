/*
 * Mutable holder for a client id, a channel and a personalization flag.
 */
package zaltafen.sdk.auth.repo

data class DataSaver(
        var clientID: String? = null,
        var channel: String? = null,
        var isPersonalization: Boolean = false
)
