/*
 * A continuation that re-enters PayBindingUseCase.process after a suspension, keeping the resumed
 * value and a step counter between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TokenRequestContinuation

    (private val processor: PayBindingUseCase, completion: Continuation<Any?>?): ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    var delegate: PayBindingUseCase? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits, then calls process again with null
        // and this object as the continuation.
        label = label or Int.MIN_VALUE
        return processor.process(null, this)
    }
}
