/*
 * Continuation object for createOtp: resuming stores the outcome in result, sets label's sign bit
 * while keeping its low bits, and calls createOtp again with a null argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateOtpContinuation(
    val repository: ResultOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var repositoryRef: ResultOwner? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return repository.createOtp(null, this)
    }
}
