/*
 * Stores the chosen date on the request and sets validity to whether the date is non-empty, then
 * pushes the shared validationData object to the UI on the main thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel.UiState

internal suspend fun RecurrentPaymentViewModel.setDate(value: String) {
    if (value.isNotEmpty()) {
        paymentRequestData.date = value
        validationData.isValid = true
    } else {
        paymentRequestData.date = ""
        validationData.isValid = false
    }
    withContext(Dispatchers.Main) {
        mutableLiveData.setValue(Event(UiState.ValidationState(validationData)))
    }
}
