/*
 * Dagger factory that wraps the provided Reducer in a new SPayFlagHolder on every get call.
 */
package payment.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class SdkReducerFactory(
    module: SdkReducerModule,
    private val sdkReducerProvider: Provider<Reducer>,
) : Factory<SPayFlagHolder> {

    override fun get(): SPayFlagHolder {
        // The Reducer provider is queried on each call, so its scoping decides whether holders
        // share one reducer.
        return Preconditions.checkNotNullFromProvides(
            SPayFlagHolder(
                sPaySdkReducer = sdkReducerProvider.get(),
            ),
        )
    }
}
