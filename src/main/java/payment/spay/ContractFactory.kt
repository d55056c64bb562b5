/*
 * Dagger factory that builds a new PaymentState from the scope provider's current value on each
 * get call.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

internal class ContractFactory(
    module: SPayDataModule,
    private val scope: Provider<CoroutineScope>
) : Factory<SPayDataContract> {
    override fun get(): SPayDataContract {
        return Preconditions.checkNotNullFromProvides(PaymentState(scope.get()))
    }
}
