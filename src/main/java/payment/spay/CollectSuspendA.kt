/*
 * Delegates to the SDK effect handler's handle with the same params and dispatcher, suspending
 * until done.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher

internal suspend fun collectSuspendA(source: SdkEffectHandler, target: SdkEffectParams, dispatcher: CoroutineDispatcher) {
    return source.handle(target, dispatcher)
}
