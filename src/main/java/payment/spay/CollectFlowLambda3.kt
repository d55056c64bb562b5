/*
 * Coroutine body, run as a two-argument suspend lambda, that subscribes an SdkEventCollector for
 * the view model to that view model's event stream; label records whether collection is starting
 * (0) or being resumed (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class CollectFlowLambda3(
    val viewModel: SdkViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectFlowLambda3(viewModel, completion as Continuation<Any?>)

    /**
     * The scope argument is ignored; a fresh instance bound to the caller's continuation runs from
     * state 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        CollectFlowLambda3(viewModel, p2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspend = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // eventSource must be an EventSourceImpl, or this cast throws ClassCastException.
                val flow = (viewModel.eventSource as EventSourceImpl).events
                val collector = SdkEventCollector(viewModel)
                // Set before collecting so that a resume after suspension lands in branch 1 rather
                // than subscribing a second time.
                label = 1
                if (flow.collect(collector, this) === suspend) {
                    return suspend
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Collecting a shared flow never completes normally
        throw KotlinNothingValueException()
    }
}
