/*
 * Delegates to source.handle with the same params and dispatcher and suspends until it returns.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher

internal suspend fun collectSuspend(source: SPayEffectHandler2, target: EffectParams, dispatcher: CoroutineDispatcher) {
    return source.handle(target, dispatcher)
}
