/*
 * Maps each card-list response to a MerchantLogoChanged event carrying the merchant logo URL,
 * which is null when merchantInfo or its logo URL is missing.
 */
package payment.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class MerchantLogoCollector(
    private val downstream: FlowCollector<MerchantLogoChanged>
) : FlowCollector<ListOfCardsResponseBody> {
    override suspend fun emit(value: ListOfCardsResponseBody) =
        downstream.emit(
            MerchantLogoChanged(
                data = value.merchantInfo?.merchantLogoUrl
            )
        )
}
