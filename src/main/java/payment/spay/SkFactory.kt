/*
 * Builds a new PayBindingUseCase on every get call, using a repository, reducer and tracker taken
 * from their providers at that moment rather than cached.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SkFactory(
    sPayComponent: SPayComponent,
    private val repositoryProvider: @JvmSuppressWildcards SPayRepositoryProviderBase,
    private val reducerProvider: @JvmSuppressWildcards Provider<Reducer>,
    private val trackerProvider: @JvmSuppressWildcards Provider<AnalyticsTracker>
) : Factory<PayBindingUseCase> {

    override fun get(): PayBindingUseCase {
        val sPayRepository = repositoryProvider.get()
        val sPaySdkReducer = reducerProvider.get()
        val analyticsTracker = trackerProvider.get()
        val payBindingUseCase =
            PayBindingUseCase(sPayRepository, sPaySdkReducer, analyticsTracker)
        // Dagger's check throws a NullPointerException if the value is null, as it requires of
        // provided values.
        return Preconditions.checkNotNullFromProvides(payBindingUseCase)
    }

}
