/*
 * An error state carrying the API error entity and the bonuses caller it belongs to.
 */
package payment.spay

import spay.sdk.domain.model.response.ErrorEntity

data class ShowPayBonusesError(
    val sPayApiError: ErrorEntity,
    val caller: BonusesCaller
) : ErrorState2()
