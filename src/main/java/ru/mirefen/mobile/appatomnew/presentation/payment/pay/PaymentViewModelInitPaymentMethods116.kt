/*
 * Passes events.p an Event wrapping ProgressBarService with the value false.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

private fun PaymentViewModel.paymentViewModelInitPaymentMethods116() {
    events.p(Event(PaymentUiState.ProgressBarService(false)))
}
