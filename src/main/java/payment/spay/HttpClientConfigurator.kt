package payment.spay

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Configures an OkHttpClient builder. Applies:
 *  - 10 sec connect/read/write timeouts
 *  - follow redirects (http + https)
 *  - SSL pins from the SDK config, extended with the default pins
 *  - the custom SSL context and trust manager of the SSL interactor
 *  - retry on connection failure
 */
class HttpClientConfigurator(
    private val loggingInterceptor: HttpLoggingInterceptor,
    private val sslInteractor: SslPinning,
    private val sPaySdkConfigRepository: SPaySdkConfigRepository
) {

    fun applySslAndTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // 10_000 ms is 10 seconds, used for connect, read and write.
        builder.connectTimeout(10_000, TimeUnit.MILLISECONDS)
        builder.readTimeout(10_000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(10_000, TimeUnit.MILLISECONDS)
        builder.followRedirects(true)
        builder.followSslRedirects(true)

        // If no SDK config is loaded, this throws before any SSL setup, even though timeouts and
        // redirects are already set on the builder.
        val config = sPaySdkConfigRepository.config
            ?: throw SPayConfigMissingException

        // Missing config pins count as none, so only the default pins apply. Pins are initialized
        // only when the interactor is a TrustPinValidator.
        val pins = config.sslPins ?: emptyList()
        (sslInteractor as? TrustPinValidator)?.initialize(pins + DefaultSslPins.pins())

        builder.sslSocketFactory(
            sslInteractor.customSSLContext.socketFactory,
            sslInteractor.customX509TrustManager
        )
        return builder.retryOnConnectionFailure(true)
    }
}
