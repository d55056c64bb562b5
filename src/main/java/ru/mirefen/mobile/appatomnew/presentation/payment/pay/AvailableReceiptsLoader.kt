/*
 * Loads the receipts for the selected account into bankList, calling receiptsLoadingStarted and
 * receiptsLoadingFinished on the main dispatcher around the fetch.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentViewModel.loadAvailableReceipts() {
    withContext(Dispatchers.Main) {
        receiptsLoadingStarted()
    }

    val authToken = authTokenUseCase.getAuthToken()
    val response = availableReceiptsUseCase.getAvailableReceipts(authToken, accountsModel.selectedAccountId())

    // Clearing before addAll replaces the earlier results instead of appending to them.
    bankList.clear()
    bankList.addAll(response.data)

    withContext(Dispatchers.Main) {
        receiptsLoadingFinished()
    }
}
