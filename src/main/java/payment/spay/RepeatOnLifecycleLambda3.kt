/*
 * Suspend lambda that collects a flow into an AgreementFragment2 while the fragment's lifecycle is
 * at least minState, via androidx repeatOnLifecycle; label 0 starts the call and label 1 finishes
 * after it resumes from suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleLambda3(
    val lifecycleOwner: AgreementFragment2,
    val minState: Lifecycle.State,
    val flow: Flow<*>,
    local: Continuation<Any?>?,
    val collector: AgreementFragment2
) : SuspendLambda(2, local), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RepeatOnLifecycleLambda3(lifecycleOwner, minState, flow, completion as Continuation<Any?>, collector)

    /**
     * Goes through create, which copies every captured value into a new instance bound to p2, then
     * starts it at state 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RepeatOnLifecycleLambda3).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val block = CollectInLifecycleLambda(flow, null, collector)
                label = 1
                // repeatOnLifecycle starts the block each time the lifecycle reaches minState,
                // cancels it when it drops below, and returns only once the lifecycle is
                // destroyed.
                if (lifecycleOwner.repeatOnLifecycle(minState, block, this) === coroutine) {
                    return coroutine
                }
                return Unit
            }

            1 -> {
                result.getOrThrow()
                return Unit
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
