/*
 * Hands loadingState an Event wrapping LoadingState.Progress(true); hideCrPaymentProgress sends
 * the matching false value.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun PaymentViewModel.showCrPaymentProgress() {
    loadingState.p(Event(LoadingState.Progress(true)))
}
