/*
 * Passes events.p an Event holding PaymentMethodsData built from a toList copy of paymentList.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

private fun <T> PaymentViewModel.paymentViewModelInitPaymentMethods112(paymentList: List<T>) {
    events.p(Event(PaymentUiState.PaymentMethodsData(paymentList.toList())))
}
