/*
 * Dagger factory that constructs a new SPayData from the contract provider on every get call.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class SPayDataFactory(
    module: SPayModule,
    val sPayDataContractProvider: Provider<SPayDataContract>
) : Factory<SPayData> {
    override fun get(): SPayData {
        // checkNotNullFromProvides throws if the constructed instance is null.
        return Preconditions.checkNotNullFromProvides(SPayData(sPayDataContractProvider.get()))
    }
}
