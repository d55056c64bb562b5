/*
 * Bundles the card-list request body, optional BNPL plan and bonuses bodies, and an authorization
 * string into one value.
 */
package payment.spay

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

data class OrderScreenInteractorRequestParams(
    val listOfCardsRequestBody: ListOfCardsRequestBody,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody?,
    val spasiboBonusesRequestBody: SpasiboBonusesRequestBody?,
    val authorization: String,
)
