/*
 * Immutable timeouts in milliseconds plus retry and redirect flags, applied to connections.
 */
package platform.mobile.core.network.client.internal

data class ConnectionSettings(
    val readTimeout: Int,
    val connectTimeout: Int,
    val retryOnConnectionFailure: Boolean,
    val followRedirect: Boolean
)
