/*
 * Builds the requests for the order screen and hands them to the order screen interactor in a
 * single load call. The cards request is always built. The BNPL plans request and the bonuses
 * request are passed only when the SDK config enables them, and are null otherwise. The merchant
 * data is read once and shared by every request.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

class CardsLoadLambda(val viewModel: PaymentViewModel2) {

    suspend operator fun invoke() {
        val currentStrategy = (viewModel.strategyRepository as StrategyRepositoryImpl).getStrategy()
        // Returns before any request is built when the strategy is paying with a binding, so the
        // interactor is not called in that mode.
        if (currentStrategy is PayStrategy.PayWithBinding) return
        val merchantData = viewModel.getMerchantData()
        val cardsRequestParams =
            ListOfCardsRequestBody(
                viewModel.sessionIdFlow.value.sessionId,
                merchantData.merchantLogin,
                false,
                merchantData.orderId
            )
        val bnplPlansRequestParams =
            PaymentBnplPlanRequestBody(
                viewModel.sessionIdFlow.value.sessionId,
                merchantData.merchantLogin,
                merchantData.orderId
            )
        val isBnplActionEnabled = viewModel.sdkConfig.isTagEnabled(
            tag = PaymentTag.BNPL,
            tagType = TagSource.BY_SYSTEM
        )
        // The BNPL tag is checked only as set by the system; when it is off, the plans request
        // becomes null.
        val bnplPayPlansRequestParams = if (isBnplActionEnabled) bnplPlansRequestParams else null
        val bonusesConfig = viewModel.sdkConfig.isBonusesPaymentAvailable(PayOption.ONE_OF)
        val bonusesRequestParams = SpasiboBonusesRequestBody(viewModel.sessionIdFlow.value.sessionId)
        // The bonuses request is passed only when bonuses can be used as one of the payment
        // options.
        val bonusesPayPlansRequestParams = if (bonusesConfig) bonusesRequestParams else null
        // Each request reads the current value of sessionIdFlow separately, and the merchant
        // authorization goes along as the payload.
        viewModel.orderScreenInteractor.load(
            OrderScreenInteractorRequestParams(
                cardsByMerchFullRequestParams = cardsRequestParams,
                bnplPlansRequestParams = bnplPayPlansRequestParams,
                bonusCardRequestParams = bonusesPayPlansRequestParams,
                merchantPayload = merchantData.authorization
            ),
            Dispatchers.b()
        )
    }
}
