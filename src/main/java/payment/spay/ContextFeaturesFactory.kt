/*
 * A Dagger factory that builds a new ContextFeaturesImpl on each get from the context and
 * PaymentStore providers; each cast throws ClassCastException if its provider yields another type.
 */
package payment.spay

import android.content.Context

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class ContextFeaturesFactory(
    module: ContextFeaturesModule,
    private val contextProvider: Factory<*>,
    private val featuresHandlerProvider: Provider<*>
) : Factory<ContextFeatures> {

    override fun get(): ContextFeatures {
        val context = contextProvider.get() as Context
        val featuresHandler = featuresHandlerProvider.get() as PaymentStore
        return Preconditions.checkNotNullFromProvides<ContextFeatures>(
            ContextFeaturesImpl(context, featuresHandler)
        )
    }
}
