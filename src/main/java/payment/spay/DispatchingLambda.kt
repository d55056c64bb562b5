/*
 * Suspendable callable that passes its stored request and dispatcher to the effect handler when
 * invoked.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher

class DispatchingLambda(
    private val source: EffectHandler,
    private val request: EffectRequest,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke() {
        source.handle(request, dispatcher)
    }
}
