package payment.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * A mapper that extracts a list of payment tools (cards) from a [ListOfCardsResponseBody].
 *
 * This transformer takes an optional response body from a "list of cards" request and:
 *  - Safely accesses the `paymentToolInfo` field.
 *  - Returns the `toolList` property from `paymentToolInfo`, if available.
 *  - Returns `null` if the response or its `paymentToolInfo` is null.
 */
val paymentToolListExtractor: suspend (ListOfCardsResponseBody?) -> Any? =
    { paymentToolList: ListOfCardsResponseBody? ->
        paymentToolList?.paymentToolInfo?.toolList
    }
