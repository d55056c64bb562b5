/*
 * Turns bonus and order data into the bonuses UI state. The order amount decides which points
 * figure to show, and the state is withheld when the view model reports bonuses as hidden.
 */
package payment.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

class BonusesUiStateBuilder(private val viewModel: BonusesViewModel) {

    fun build(
        bonuses: SpasiboBonusesResponseBody,
        enabled: Boolean,
        cardsResponse: ListOfCardsResponseBody
    ): BonusesUiState? {
        // A missing order amount counts as zero, so an orderAmount of null gives amount 0 and
        // selects the points payment figures with arePointsFullyPaid set to true. Any nonzero
        // amount selects the max points figures instead.
        val amount = cardsResponse.orderInfo.orderAmount?.amount ?: 0L
        val showPointsPaymentAmount = amount == 0L

        val paymentAmount =
            if (showPointsPaymentAmount) bonuses.loyaltyAppInfo.pointsPaymentAmount
            else bonuses.loyaltyAppInfo.maxPointsAmount
        val paymentAmountString =
            if (showPointsPaymentAmount) bonuses.loyaltyAppInfo.pointsPaymentAmountString
            else bonuses.loyaltyAppInfo.maxPointsAmountString
        val newState = BonusesUiState(
            paymentAmount = paymentAmount,
            paymentAmountString = paymentAmountString,
            enable = enabled,
            arePointsFullyPaid = showPointsPaymentAmount
        )
        // The state is always built, but it is returned only when bonuses are visible; otherwise
        // the result is null.
        return newState.takeIf { viewModel.isBonusesVisible() }
    }
}
