/*
 * Casts the owner to PaymentState and wraps the merchant phone number in a MutableStateFlow.
 * Throws MerchantDataMissing when merchantData is null.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneNumberFlowLambda(private val owner: SPayDataContract) : () -> Any {

    override fun invoke(): Any = (owner as PaymentState)
        .merchantData
        ?.run {
            FlowKt.b(MutableStateFlow(phoneNumber))
        } ?: throw MerchantDataMissing

}
