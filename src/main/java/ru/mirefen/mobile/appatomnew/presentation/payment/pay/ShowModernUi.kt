/*
 * Passes a ShowModerUI state with show = true, wrapped in an Event, to mutableEvents.p.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun PaymentViewModel.showModernUi() {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.ShowModerUI(show = true)))
}
