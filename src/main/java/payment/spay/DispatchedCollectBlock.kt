/*
 * Wraps a single call on the effect handler, so callers pass auth params and a dispatcher in one
 * suspending step.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands [sdkAuthParams] and [dispatcher] to [sdkStateMachine].
 */
internal suspend fun DispatchedCollectBlock(
    sdkStateMachine: BaseEffectHandler,
    sdkAuthParams: SdkAuthParams,
    dispatcher: CoroutineDispatcher
) {
    sdkStateMachine.handle(
        sdkAuthParams,
        dispatcher
    )
}
