/*
 * Posts a progress-on Event to _progress, which marks the SBP payment as loading.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

fun PaymentViewModel.showSBPPaymentProgress() {
    _progress.postValue(Event(LoadingState.Progress(true)))
}
