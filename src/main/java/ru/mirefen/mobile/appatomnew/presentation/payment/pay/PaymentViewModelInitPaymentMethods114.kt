/*
 * Passes events.p an Event wrapping RecurrentPayButtonVisibilityState with the value true.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

private fun PaymentViewModel.paymentViewModelInitPaymentMethods114() {
    events.p(Event(PaymentUiState.RecurrentPayButtonVisibilityState(true)))
}
