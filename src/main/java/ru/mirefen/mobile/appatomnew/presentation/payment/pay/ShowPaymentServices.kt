/*
 * Builds a PaymentServicesData state from the view model's current items and confirmation flag and
 * passes it to mutableEvents.p.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun PaymentViewModel.showPaymentServices() {
    // The check amountConfirmed == true turns null into false, and toList gives the state a new
    // list rather than paymentServiceItems itself.
    mutableEvents.p(
        Event(
            PaymentViewModel.PaymentUiState.PaymentServicesData(
                showAmountConfirmed = amountConfirmed == true,
                data = paymentServiceItems.toList()
            )
        )
    )
}
