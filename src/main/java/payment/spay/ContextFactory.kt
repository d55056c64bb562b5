/*
 * Dagger factory that creates the context service for the context supplied by its provider.
 */
package payment.spay

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions

class ContextFactory(module: ContextModule, private val contextProvider: Factory<Context>) : Factory<ContextService> {
    override fun get(): ContextService {
        val context = contextProvider.get()
        // Builds a new ContextServiceImpl on each get call, wrapping whatever context the provider
        // returns at that moment.
        return Preconditions.checkNotNullFromProvides(ContextServiceImpl(context))
    }
}
