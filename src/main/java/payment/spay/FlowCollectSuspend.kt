/*
 * Builds a FlowEffectBlock from the handler, params and dispatcher, with null as its last
 * argument, and hands it to FlowKt.A.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowKt

internal suspend fun flowCollectSuspend(source: FlowEffectHandler, target: FlowEffectParams, dispatcher: CoroutineDispatcher) {
    FlowKt.A(FlowEffectBlock(source, target, dispatcher, null))
}
