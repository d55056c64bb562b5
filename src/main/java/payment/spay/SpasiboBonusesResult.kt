/*
 * Card state carrying a Spasibo bonuses response body.
 */
package payment.spay

import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

data class SpasiboBonusesResult(
    val spasiboBonusesResponseBody: SpasiboBonusesResponseBody
) : CardState()
