/*
 * Cancels the recurrent payment for the current account and reports the outcome to the UI. It
 * gathers the auth token, the account number and the merchant of the first payment method, calls
 * the cancellation use case, then posts a CancellationResult event with true or false.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel.UiState

internal suspend fun RecurrentPaymentViewModel.cancelRecurrentPaymentAction() {
    val token = getAuthTokenUseCase.getAuthToken()
    val accountNumber = accountsModel.getAccountNumber()
    // Only the first method's merchant is used, so the method list must not be empty here, or
    // indexing throws.
    val merchant = paymentsModel.getPaymentMethods()[0].merchant
    val result =
        recurrentPaymentCancellationUseCase.cancelRecurrentPayment(token, accountNumber, merchant)
    // Each branch posts from a new coroutine in scope, so the event can arrive after this function
    // has returned.
    if (result.result) {
        scope.launch {
            withContext(Dispatchers.Main) {
                mutableLiveData.postValue(Event(UiState.CancellationResult(true)))
            }
        }
    } else {
        scope.launch {
            withContext(Dispatchers.Main) {
                mutableLiveData.postValue(Event(UiState.CancellationResult(false)))
            }
        }
    }
}
