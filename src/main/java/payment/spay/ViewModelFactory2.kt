/*
 * Each get call pulls a repository, reducer and tracker from their providers and builds a new
 * BindingRequestHandler; the component argument is accepted but never stored.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

// Dagger factory that builds a BindingRequestHandler from its injected dependencies
class ViewModelFactory2(
    @Suppress("UNUSED_PARAMETER") component: SPayComponent,
    private val repositoryProvider: SPayRepositoryProviderBase,
    private val reducerProvider: Provider<Reducer>,
    private val trackerProvider: Provider<AnalyticsTracker>
) : Factory<BindingRequestHandler> {

    override fun get(): BindingRequestHandler {
        val repository = repositoryProvider.get() as SPayRepository
        val reducer = reducerProvider.get()
        val tracker = trackerProvider.get()
        // checkNotNullFromProvides throws on null; a freshly constructed handler is never null, so
        // it passes through.
        return Preconditions.checkNotNullFromProvides(BindingRequestHandler(repository, reducer, tracker)) as BindingRequestHandler
    }
}
