/*
 * Supplies a RemoteConfigApi by taking the Retrofit instance from the provider on each get call
 * and creating the interface from it.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import retrofit2.Retrofit

class ApiServiceFactory(
    module: NetworkModule,
    val retrofitProvider: RetrofitProvider
) : Factory<RemoteConfigApi> {

    override fun get(): RemoteConfigApi =
        Preconditions.checkNotNullFromProvides(
            (retrofitProvider.get() as Retrofit).create(RemoteConfigApi::class.java)
        )
}
