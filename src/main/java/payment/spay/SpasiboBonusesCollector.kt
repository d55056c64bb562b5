/*
 * Emits a loading state, then exactly one result state for the loader's repository answer to the
 * given internal id. A no-internet failure yields an effect whose retry calls this function again
 * and starts over with loading.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

/**
 * Spasibo bonuses entry — emits Loading, then the bonuses result, NoBonuses or a no-internet retry.
 */
internal suspend fun FlowCollector<CardState>.collectSpasiboBonuses(
    loader: SpasiboBonusesLoader,
    params: SpasiboBonusesParams,
    dispatcher: CoroutineDispatcher
) {
    emit(LoadingState(cancelReason = FallbackReason()))

    val collectResult = loader.repository.getSpasiboBonuses(params.internalId)
    val stateAction = when (collectResult) {
        is ContentResponse.Failure -> {
            // Matched by equality, so only the NoInternet instance itself triggers a retry.
            if (collectResult.error == ErrorEntity.NoInternet) {
                NoInternetEffect {
                    collectSpasiboBonuses(loader, params, dispatcher)
                }
            } else {
                // A non-network failure is reported and emitted the same way as an empty result.
                loader.reportNoBonuses()
                NoBonuses
            }
        }
        is ContentResponse.Success -> {
            val bonusesEntity: SpasiboBonusesResponseBody? = collectResult.data
            // A null body, a missing loyaltyAppInfo, or maxPointsAmount of zero or less counts as
            // no bonuses; for example, 0 gives NoBonuses and 1 gives the result.
            if (bonusesEntity == null || bonusesEntity.loyaltyAppInfo == null || bonusesEntity.loyaltyAppInfo!!.maxPointsAmount <= 0) {
                loader.reportNoBonuses()
                NoBonuses
            } else {
                SpasiboBonusesResult(bonusesEntity)
            }
        }
    }
    emit(stateAction)
}
