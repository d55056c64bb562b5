/*
 * Hands loadingState an Event wrapping LoadingState.Progress(false), the counterpart of
 * showCrPaymentProgress.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun PaymentViewModel.hideCrPaymentProgress() {
    loadingState.p(Event(LoadingState.Progress(false)))
}
