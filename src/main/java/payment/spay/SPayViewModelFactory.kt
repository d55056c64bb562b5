/*
 * Dagger factory that builds a new SPayMainViewModel on every get, pulling each dependency from
 * its provider at that moment.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SPayViewModelFactory(
    spayComponent: SPayComponent,
    val featuresHandlerProvider: Provider<PaymentStore>,
    val sPayDataContractProvider: Provider<payment.spay.SPayDataContract>,
    val sPayStorageProvider: Provider<SPayStorage>,
    val helperManagerProvider: Provider<HelperManager>,
    val sPaySdkMerchantOptionsRepositoryProvider: Provider<SPaySdkMerchantOptionsRepository>
) : Factory<Any> {
    /**
     * Arguments follow the SPayMainViewModel constructor's parameter order, and the result passes
     * through Dagger's non-null check before it is returned.
     */
    override fun get(): Any = Preconditions.checkNotNullFromProvides(
        SPayMainViewModel(
            featuresHandlerProvider.get(),
            sPayDataContractProvider.get(),
            sPayStorageProvider.get(),
            helperManagerProvider.get(),
            sPaySdkMerchantOptionsRepositoryProvider.get()
        )
    )
}
