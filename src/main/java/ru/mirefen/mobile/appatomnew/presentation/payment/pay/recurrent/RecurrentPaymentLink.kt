/*
 * Builds a recurrent payment link request from fields already filled in paymentRequestData,
 * showing progress around the use-case call. On success it emits PaymentFlowHandler with the
 * returned url.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel.UiState

internal suspend fun RecurrentPaymentViewModel.getPaymentLink() {
    withContext(Dispatchers.Main) {
        progress.value = Event(LoadingState.Progress(true))
    }
    val authToken = getAuthTokenUseCase.getAuthToken()
    val accountNumber = accountsModel.getAccountNumber()
    // selectedMethod must be set before this call, because the non-null assertion throws when it
    // is null.
    val merchant = paymentRequestData.selectedMethod!!.merchant
    val date = paymentRequestData.date
    val amount = paymentRequestData.amount
    val orderId = paymentRequestData.orderId
    val description = paymentRequestData.description

    val result = recurrentPaymentLinkUseCase.getRecurrentPaymentLink(
        authToken, accountNumber, merchant, date, amount, orderId, description
    )

    // Progress is hidden before the result is checked, so it ends on both success and failure.
    withContext(Dispatchers.Main) {
        progress.value = Event(LoadingState.Progress(false))
    }

    // A failed result or null data ends silently, with no error and no state emitted.
    if (result.result) {
        if (result.data != null) {
            withContext(Dispatchers.Main) {
                val url = result.data!!.url
                mutableLiveData.value = Event(UiState.PaymentFlowHandler(url))
            }
        }
    }
}
