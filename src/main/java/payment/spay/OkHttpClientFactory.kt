/*
 * Dagger factory that produces a new OkHttpClient from a freshly provided builder on every get
 * call.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient

internal class OkHttpClientFactory(
    module: NetworkModule,
    private val okHttpBuilderProvider: Provider<OkHttpClient.Builder>,
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        // checkNotNullFromProvides throws if build returns null instead of handing null on.
        return Preconditions.checkNotNullFromProvides(okHttpBuilderProvider.get().build())
    }
}
