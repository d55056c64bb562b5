/*
 * Drives the prepayment calculation: it gets the auth token, runs the request with a 30-second
 * limit, then shows an error or records the amounts due and publishes the result. UI updates
 * switch to Dispatchers.Main, while the token fetch and the request run in the caller's context.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

internal class CalculatePrePaymentDataFlow(private val viewModel: CounterValueViewModel) {
    suspend fun run() {
        val authToken: String = viewModel.authTokenUseCase.getAuthToken()
        // withTimeout throws TimeoutCancellationException after 30000 ms, so none of the branches
        // below run in that case.
        val prePaymentResult: DataResponseResult<CountersPreCalculationData> = withTimeout(30000L) {
            PrePaymentResultRequest(viewModel, authToken).run()
        }
        if (!prePaymentResult.result) {
            withContext(Dispatchers.Main) {
                PrePaymentFailureError(viewModel, prePaymentResult).run()
            }
        } else if (prePaymentResult.data == null) {
            withContext(Dispatchers.Main) {
                PrePaymentNullDataError(viewModel, prePaymentResult).run()
            }
        } else {
            val prePaymentResultData: CountersPreCalculationData = prePaymentResult.data!!
            val debtFices: String? = prePaymentResultData.koplate
            // An amount is passed on only when it is non-empty and above zero; for example "0.00"
            // is skipped and "150.5" is set.
            if (!debtFices.isNullOrEmpty() && debtFices.toFloat() > 0f) viewModel.accountsModel.setPaymentAmount(debtFices)
            val debtPeni: String? = prePaymentResultData.koplatepeni
            if (!debtPeni.isNullOrEmpty() && debtPeni.toFloat() > 0f) viewModel.accountsModel.setPaymentAmount(debtPeni)
            withContext(Dispatchers.Main) {
                PrePaymentCalculationSuccess(viewModel, prePaymentResultData).run()
            }
            // This is set only after the success state has been posted on the main thread.
            PrepaymentData.currentData = prePaymentResultData
        }
    }
}
