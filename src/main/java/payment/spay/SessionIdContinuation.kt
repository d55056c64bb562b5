/*
 * Resumption object for PaymentViewModel2.requestSessionId. Each invokeSuspend records the result,
 * ORs Int.MIN_VALUE into invokeLabel and re-enters requestSessionId with itself and a null first
 * argument.
 */
package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdContinuation(val owner2: PaymentViewModel2,
    continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var invokeResult: Any? = null
    var invokeLabel = 0
    var owner: PaymentViewModel2? = null
    var sessionIdResponse: SessionIdResponseBody? = null
    var flag = false

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.invokeResult = value
        this.invokeLabel = invokeLabel or Int.MIN_VALUE
        return owner2.requestSessionId(null,  this)
    }
}
