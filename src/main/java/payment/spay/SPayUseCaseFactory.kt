/*
 * Dagger factory that builds a new SPayInitViewModel on each get(), taking its repository and data
 * contract from the injected providers at that moment.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SPayUseCaseFactory(
    component: SPayComponent,
    private val repositoryProvider: SPayRepositoryProviderBase,
    private val dataContract: Provider<SPayDataContract>
) : Factory<SPayInitViewModel> {

    override fun get(): SPayInitViewModel {
        return Preconditions.checkNotNullFromProvides(
            SPayInitViewModel(
                repositoryProvider.get(),
                dataContract.get()
            )
        )
    }
}
