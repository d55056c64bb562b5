/*
 * Asks the server whether a recurrent payment is active for the merchant of the first payment
 * method, then publishes the answer to the view model's LiveData. Start and finish signals are
 * sent on the main thread around the use-case call.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel.UiState

internal suspend fun RecurrentPaymentViewModel.checkRecurrentPayment() {
    withContext(Dispatchers.Main) { checkRecurrentPaymentStarted() }
    val authToken = getAuthTokenUseCase.getAuthToken()
    val accountNumber = accountsModel.getAccountNumber()
    // Only the first method is consulted. An empty list throws here, and a method that is not a
    // MerchantPaymentMethod fails the cast on the next line.
    val paymentMethod = paymentsModel.getPaymentMethods()[0]
    val merchant = (paymentMethod as MerchantPaymentMethod).merchant

    val result = checkRecurrentPaymentUseCase.checkRecurrentPayment(authToken, accountNumber, merchant)

    // Finish is signalled before the result is inspected, so the failure branch also clears the
    // checking state.
    withContext(Dispatchers.Main) { checkRecurrentPaymentFinished() }

    if (result.result) {
        val data = result.data
        // A successful response with null data emits no state and shows no error.
        if (data != null) {
            // Only the value 1 counts as active. For example, 0 or 2 both take the inactive
            // branch.
            if (data.isActive == 1) {
                setRecurrentActive(true)
                withContext(Dispatchers.Main) {
                    mutableLiveData.value = Event(
                        UiState.RecurrentStatusState(
                            recurrentPayIsActive = true,
                            limitAllowBuyAlways = data.limitAllowBuyAlways.toString(),
                            nextPaymentDate = data.nextPayDate.toString(),
                        )
                    )
                }
            } else {
                setRecurrentActive(false)
                withContext(Dispatchers.Main) {
                    mutableLiveData.value = Event(
                        UiState.RecurrentStatusState(recurrentPayIsActive = false)
                    )
                }
            }
        }
    } else {
        // A failed check shows a generic error and leaves the last published state in place.
        showError("Произошла ошибка", "Пожалуйста, попробуйте позднее.")
    }
}
