/*
 * Passes an Error state with show = true and a fixed Russian message, wrapped in an Event, to
 * mutableEvents.p.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun PaymentViewModel.showNoServicesError() {
    mutableEvents.p(
        Event(PaymentViewModel.PaymentUiState.Error(show = true, text = "Нет доступных услуг для оплаты."))
    )
}
