/*
 * Counterpart of finishMerchantsLoading: passes a Progress state with show = true, wrapped in an
 * Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun PaymentViewModel.startMerchantsLoading() {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.Progress(show = true)))
}
