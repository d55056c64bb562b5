package payment.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

/**
 * Extracts `listOfCardsResponseBody` from the order screen response, if there is one.
 */
class ListOfCardsExtractLambda : suspend (OrderScreenDataResponse?) -> Any? {
    /**
     * Returns null for both a null response and a missing card list.
     */
    override suspend fun invoke(resp: OrderScreenDataResponse?): Any? =
        resp?.listOfCardsResponseBody
}
