/*
 * Returns the list-of-cards body from order screen data, or null when the data is null.
 */
package payment.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

class CardsListExtractor() {
    suspend fun extract(screenData: OrderScreenDataResponse?) =
         screenData?.listOfCardsResponseBody
}
