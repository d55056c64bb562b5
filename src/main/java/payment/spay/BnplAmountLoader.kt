/*
 * Pulls the BNPL plan out of order screen data, stores its first payment amount on the owner, and
 * returns the plan.
 */
package payment.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

internal class BnplAmountLoader(private val owner: SPayDataContract) {
    fun load(data: OrderScreenDataResponse?): PaymentPlanBnplResponseBody? {
        val bnpl = data?.paymentPlanBnplResponseBody
        // Null data, plan or graph, or an empty payments list, gives a null amount that still
        // overwrites the stored value. The cast requires owner to be an SPayDataContractImpl.
        val amount = bnpl?.graphBnpl?.payments?.firstOrNull()?.amount
        (owner as SPayDataContractImpl).firstBnplPaymentAmount.value = amount
        return bnpl
    }
}
