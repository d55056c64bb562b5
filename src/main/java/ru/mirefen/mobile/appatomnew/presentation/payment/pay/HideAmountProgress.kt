/*
 * Wraps ProgressBarService(false) in an Event and passes it to mutableEvents.p, mirroring
 * showAmountProgress.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

suspend fun PaymentViewModel.hideAmountProgress() {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.ProgressBarService(false)))
}
