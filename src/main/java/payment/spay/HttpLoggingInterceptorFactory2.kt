/*
 * Dagger factory that builds an OkHttp logging interceptor writing through SPayHttpLogger, which
 * is fed by the logging contract and the merchant options repository.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor

class HttpLoggingInterceptorFactory2(
    module: NetworkModule,
    private val loggingContractProvider: Provider<LoggingContract>,
    private val merchantOptionsRepositoryProvider: Provider<SPaySdkMerchantOptionsRepository>
) : Factory<HttpLoggingInterceptor> {
    /**
     * Each call resolves both providers and builds a new interceptor. Level.BODY logs request and
     * response lines, headers and bodies.
     */
    override fun get(): HttpLoggingInterceptor {
        val loggingContract = loggingContractProvider.get()
        val sPaySdkMerchantOptionsRepository = merchantOptionsRepositoryProvider.get()
        // Throws if the built interceptor is null, as Dagger requires for provided values.
        return Preconditions.checkNotNullFromProvides(
            HttpLoggingInterceptor(SPayHttpLogger(loggingContract, sPaySdkMerchantOptionsRepository))
                .setLevel(HttpLoggingInterceptor.Level.BODY)
        )
    }
}
