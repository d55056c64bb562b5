/*
 * Pulls the Spasibo bonuses body from order data, giving null when the input is null.
 */
package payment.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

private suspend fun SpasiboBonusesMapperLambda(
    input: OrderScreenDataResponse?
) = input?.spasiboBonusesResponseBody
