/*
 * Keeps PaymentViewModel2.requestAuth's auth method, merchant data, five texts and auth request
 * across suspension; invokeSuspend stores the result and calls requestAuth again with this object.
 */
package payment.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.request.SdkAuthRequestBody

class AuthContinuation(val owner: PaymentViewModel2, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var authMethod: SdkAuthRequestBody.AuthMethod? = null
    var merchantData: MerchantData? = null
    var firstText: String? = null
    var secondText: String? = null
    var thirdText: String? = null
    var fourthText: String? = null
    var fifthText: String? = null
    var authRequest: AuthRequestData? = null


    var result: Result<Any?>? = null
    var label = 0


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 2 becomes Integer.MIN_VALUE or 2.
        label = label or Integer.MIN_VALUE
        return PaymentViewModel2.requestAuth(owner, null, null, this)
    }

}
