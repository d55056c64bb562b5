/*
 * Builds a balance-details object for the account at a given index and publishes it as the main UI
 * state. Most numeric fields of the account record are converted to Float, while balance, debt and
 * urgentPayment are passed through unchanged. The built object then goes to
 * showSelectedAccountBalanceDetailsResult on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.BalanceInfoExtra

internal suspend fun MainScreenViewModel.showSelectedAccountBalanceDetails(index: Int) {
    // The index must refer to an existing entry in getAccounts().
    val account = accountsModel.getAccounts()[index].let {
        BalanceInfoExtra(
            balance = it.balans,
            additionalHouseServicesPayments = it.koplatespeni.toFloat(),
            additionalUtilityServicesPayments = it.pvhsaldo.toFloat(),
            accruedPayments = it.nachisleno.toFloat(),
            reconciliation = it.pereraschet.toFloat(),
            paidHouseServicesPayments = it.oplachenozakrmes.toFloat(),
            penalty = it.peni.toFloat(),
            paidUtilityServicesPayments = it.oplachenopenizakrmes.toFloat(),
            paidPenalty = it.oplachenospeni.toFloat(),
            debt = it.dolgna,
            additionalServices = it.services.toMutableList(),
            urgentPayment = it.urgentPayment
        )
    }

    // The UI state is only written after switching to the main dispatcher.
    withContext(Dispatchers.Main) {
        showSelectedAccountBalanceDetailsResult(account)
    }
}
