/*
 * Dagger factory that builds a new ResourceSslPinning each time get() is called, from the
 * ResourceManager its provider supplies.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions

class ResourceSslPinningFactory(
  module: ResourceModule,
  val resourceManagerProvider: ResourceManagerProvider
) : Factory<SslPinning> {
  override fun get(): SslPinning {
    val resourceManager = resourceManagerProvider.get()
    return Preconditions.checkNotNullFromProvides(ResourceSslPinning(resourceManager))
  }
}
