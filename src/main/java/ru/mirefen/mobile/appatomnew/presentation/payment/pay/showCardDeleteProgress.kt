/*
 * Turns the card-delete progress on by posting LoadingState.Progress(true) to progress.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun PaymentViewModel.showCardDeleteProgress() {
    progress.postValue(Event(LoadingState.Progress(true)))
}
