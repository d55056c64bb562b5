/*
 * Immutable parameters for a full emission request: an authorization string, the card selection
 * data, and optional card-list and SDK-auth request bodies; toString prints every field under the
 * label GetFullEmissionUseCaseRequestParams.
 */
package payment.spay

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody

data class GetFullEmissionRequestParams(
    val authorization: String,
    val cardSelectionData: CardSelectionData,
    val listOfCardsRequestBody: ListOfCardsRequestBody?,
    val sdkAuthRequestBody: SdkAuthRequestBody?
) {
    override fun toString(): String =
        "GetFullEmissionUseCaseRequestParams(authorization=" + authorization +
            ", cardSelectionData=" + cardSelectionData +
            ", listOfCardsRequestBody=" + listOfCardsRequestBody +
            ", sdkAuthRequestBody=" + sdkAuthRequestBody + ")"
}
