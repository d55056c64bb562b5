/*
 * Turns the service progress bar off by posting ProgressBarService with check false to
 * mutableEvents, the stream that carries service data.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

internal suspend fun PaymentViewModel.hideServiceProgress() {
    mutableEvents.postValue(Event(PaymentUiState.ProgressBarService(check = false)))
}
