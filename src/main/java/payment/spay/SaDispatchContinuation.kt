/*
 * Continuation object for SaActions.dispatch. On resume it stores the result, sets the sign bit of
 * invokeLabel and calls dispatch again with itself, passing null for the other two arguments.
 */
package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher

class SaDispatchContinuation(val owner2: SaActions,continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var invokeResult: Any? = null
    var invokeLabel = 0
    /**
     * These fields are not read here; they stay on this object between calls to dispatch.
     */
    var result: SaActions? = null
    var state: GetFullEmissionRequestParams? = null
    var dispatcher: CoroutineDispatcher? = null
    var owner: SaActions? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.invokeResult = value
        this.invokeLabel = invokeLabel or Int.MIN_VALUE
        return owner2.dispatch(null, null, this)
    }
}
