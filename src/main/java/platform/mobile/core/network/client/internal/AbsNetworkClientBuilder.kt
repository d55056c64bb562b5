/*
 * Accumulates ConnectionSettings for a client. Each setter replaces the immutable settings with a
 * modified copy and returns the builder for chaining, and a subclass's build reads the final
 * value. Defaults are 60-second connect and read timeouts, no retry, and redirects followed.
 */
package platform.mobile.core.network.client.internal

abstract class AbsNetworkClientBuilder<NetworkClient> {

    protected var settings = ConnectionSettings(
        connectTimeout = 60_000,
        readTimeout = 60_000,
        retryOnConnectionFailure = false,
        followRedirect = true
    )
        /**
         * Only setters change settings, so validation in them cannot be bypassed.
         */
        private set

    fun setConnectTimeout(milliseconds: Int): AbsNetworkClientBuilder<NetworkClient> {
        // check throws IllegalStateException, and zero is rejected even though HttpURLConnection
        // would treat it as no timeout.
        check(milliseconds > 0) { "Connect timeout must be above zero" }
        settings = settings.copy(connectTimeout = milliseconds)
        return this
    }

    fun setReadTimeout(milliseconds: Int): AbsNetworkClientBuilder<NetworkClient> {
        check(milliseconds > 0) { "Read timeout must be above zero" }
        settings = settings.copy(readTimeout = milliseconds)
        return this
    }

    fun setRetryOnConnectionFailure(value: Boolean): AbsNetworkClientBuilder<NetworkClient> {
        settings = settings.copy(retryOnConnectionFailure = value)
        return this
    }

    fun setFollowRedirect(value: Boolean): AbsNetworkClientBuilder<NetworkClient> {
        settings = settings.copy(followRedirect = value)
        return this
    }

    abstract fun build(): NetworkClient

    companion object
}
