/*
 * Dagger factory that builds a new FingerprintCheckUseCase on every get() call, using the current
 * values from the fingerprint provider and the SPayDataContract provider.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

internal class FingerprintFactory(
  component: SPayComponent,
  val fingerprintInteractorProvider: FingerprintSdkProvider,
  val sPayDataContractProvider: Provider<SPayDataContract>
) : Factory<FingerprintCheckUseCase> {
  override fun get(): FingerprintCheckUseCase {
    val fingerprintInteractor = fingerprintInteractorProvider.get()
    val sPayDataContract = sPayDataContractProvider.get()
    // Throws if the constructed value is null, as the Dagger provides contract requires.
    return Preconditions.checkNotNullFromProvides(FingerprintCheckUseCase(fingerprintInteractor, sPayDataContract))
  }
}
