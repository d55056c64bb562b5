/*
 * Continuation object for CallbackHandler.handle, with slots for a callback and a result; on
 * resume it stores the outcome, sets label's sign bit keeping the low bits, and calls handle with
 * the handler, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1
import spay.sdk.CallbackHandler

internal class ProcessContinuation(
    val handler: CallbackHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var callback: Function1<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return CallbackHandler.handle(handler, null, this)
    }
}
