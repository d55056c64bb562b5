/*
 * Passes an Error state with show = true to mutableEvents.p, leaving text at its default.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun PaymentViewModel.showDefaultError() {
    mutableEvents.p(Event(PaymentViewModel.PaymentUiState.Error(show = true)))
}
