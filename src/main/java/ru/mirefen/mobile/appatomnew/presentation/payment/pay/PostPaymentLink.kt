/*
 * Wraps the CRData paymentLink in a PaymentLinkData UI state and Event for mutableEvents.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.CRData

internal fun PaymentViewModel.postPaymentLink(data: CRData) {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.PaymentLinkData(data.paymentLink)))
}
