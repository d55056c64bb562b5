/*
 * Shows the loading indicator by posting a Progress(true) event to the view model's progress live
 * data.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun RecurrentPaymentViewModel.postProgressShown() {
    progress.postValue(Event(LoadingState.Progress(true)))
}
