/*
 * Sends the prepayment calculation request for the currently selected account and returns the use
 * case's wrapped response unchanged.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

internal class PrePaymentResultRequest(
    private val viewModel: CounterValueViewModel,
    private val authToken: String
) {
    /**
     * Runs in the caller's coroutine context; CalculatePrePaymentDataFlow wraps it in a 30-second
     * timeout.
     */
    suspend fun run(): DataResponseResult<CountersPreCalculationData> =
        viewModel.calculatePrePaymentDataUseCase.calculatePrePaymentData(
            authToken,
            viewModel.accountsModel.selectedAccountNumber
        )
}
