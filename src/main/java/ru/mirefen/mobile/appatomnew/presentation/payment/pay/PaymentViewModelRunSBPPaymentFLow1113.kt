/*
 * Posts a progress-off Event to _progress, which ends the loading state set by
 * showSBPPaymentProgress.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

fun PaymentViewModel.hideSBPPaymentProgress() {
    _progress.postValue(Event(LoadingState.Progress(false)))

}
