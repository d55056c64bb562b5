/*
 * Dagger factory that builds a new SPayViewModelImpl on every get, using the current repository
 * and data contract from their providers. checkNotNullFromProvides throws if the result is null.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SPayViewModelImplFactory(
    component: SPayComponent,
    private val sPayRepositoryProvider: SPayRepositoryProviderBase,
    private val sPayDataContractProvider: Provider<SPayDataContract>,
) : Factory<SPayViewModelImpl> {
    override fun get(): SPayViewModelImpl {
        return Preconditions.checkNotNullFromProvides(
            SPayViewModelImpl(
                sPayRepositoryProvider.get(),
                sPayDataContractProvider.get(),
            )
        )
    }
}
