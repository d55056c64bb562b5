/*
 * Suspend lambda that runs PaymentProcessor.execute in a coroutine scope and returns Unit, kept as
 * a two-state machine on label: 0 starts execute, 1 resumes after execute suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class ProcessorSuspendLambda(
    val processor: PaymentProcessor,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProcessorSuspendLambda(processor, completion as Continuation<Any?>)

    /**
     * The scope argument is ignored; each call runs a new instance bound to the given
     * continuation.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        ProcessorSuspendLambda(processor, p2).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspend = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before calling execute, so a resume after suspension enters branch 1, which
                // only rethrows any failure and finishes.
                label = 1
                if (processor.execute(this) === suspend) {
                    return suspend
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
