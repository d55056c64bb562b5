/*
 * Takes only the payment link from SBPData, wraps it in an SBPData UI state and posts it to
 * _events.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.SBPData

fun PaymentViewModel.showSBPPaymentPage(data: SBPData) {
    _events.postValue(Event(PaymentViewModel.PaymentUiState.SBPData(
        paymentLink = data.paymentLink
    )))
}
