/*
 * A Dagger factory that builds a new SdkConfigProvider on every get call from the resource manager
 * and common repository providers; checkNotNullFromProvides throws if that result is null.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions

class ResourceAwareFactory(
    module: CommonModule,
    private val resourceManagerProvider: ResourceManagerProvider,
    private val repositoryProvider: CommonRepositoryProvider
) : Factory<SdkConfigSource> {
    override fun get(): SdkConfigSource {
        val resourceManager = resourceManagerProvider.get() as ResourceManager
        val repository = repositoryProvider.get() as CommonRepository
        return Preconditions.checkNotNullFromProvides(SdkConfigProvider(resourceManager, repository))
    }
}
