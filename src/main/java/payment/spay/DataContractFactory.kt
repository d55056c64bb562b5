/*
 * A Dagger factory that wraps the provided SPayDataContract in a new SPayDataContractHolder on
 * each get, then passes it through Dagger's non-null check for provided values.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class DataContractFactory(
    module: DataContractModule,
    private val sPayDataContractProvider: Provider<*>
) : Factory<SPayDataContractHolder> {

    override fun get(): SPayDataContractHolder {
        val sPayDataContract = sPayDataContractProvider.get() as SPayDataContract
        return Preconditions.checkNotNullFromProvides<SPayDataContractHolder>(
            SPayDataContractHolder(sPayDataContract)
        )
    }
}
