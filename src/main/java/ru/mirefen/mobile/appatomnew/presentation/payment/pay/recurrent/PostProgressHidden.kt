/*
 * Hides the loading indicator by posting a Progress(false) event to the view model's progress live
 * data.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun RecurrentPaymentViewModel.postProgressHidden() {
    progress.postValue(Event(LoadingState.Progress(false)))
}
