/*
 * Wraps ProgressBarService(true) in an Event and passes it to mutableEvents.p, and
 * hideAmountProgress sends false.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

suspend fun PaymentViewModel.showAmountProgress() {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.ProgressBarService(true)))
}
