/*
 * Wraps a Progress state with show = false in an Event and passes it to mutableEvents.p.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun PaymentViewModel.finishMerchantsLoading() {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.Progress(show = false)))
}
