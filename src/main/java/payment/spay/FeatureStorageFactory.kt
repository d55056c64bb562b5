/*
 * Dagger factory that constructs a new FeatureStorage on each get call from the current values of
 * the storage and payment-store providers.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class FeatureStorageFactory : Factory<FeatureStorage> {
  private val sPayStorageProvider: Provider<SPayStorage>

  private val featuresHandlerProvider: Provider<PaymentStore>

  public constructor(
    module: FeatureStorageModule,
    sPayStorageProvider: Provider<SPayStorage>,
    featuresHandlerProvider: Provider<PaymentStore>,
  ) {
    this.sPayStorageProvider = sPayStorageProvider
    this.featuresHandlerProvider = featuresHandlerProvider
  }

  public override fun `get`(): FeatureStorage {
    val sPayStorage = sPayStorageProvider.`get`()
    val featuresHandler = featuresHandlerProvider.`get`()
    // The constructed value passes through Dagger's non-null check for provided values.
    return Preconditions.checkNotNullFromProvides(FeatureStorage(sPayStorage, featuresHandler))
  }
}
