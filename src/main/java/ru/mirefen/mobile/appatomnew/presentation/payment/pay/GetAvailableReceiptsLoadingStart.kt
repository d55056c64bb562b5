/*
 * Shows the progress indicator on the Main dispatcher while available receipts load;
 * getAvailableReceiptsLoadingEnd hides it again and delivers the list.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

fun PaymentViewModel.getAvailableReceiptsLoadingStart() =
    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
        progress.value = Event(LoadingState.Progress(visible = true))
    }
