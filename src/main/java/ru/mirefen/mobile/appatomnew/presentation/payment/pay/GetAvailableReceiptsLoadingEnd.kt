/*
 * On the Main dispatcher, hides the progress indicator and emits the bank list as
 * AvailableReceiptsData. The list is copied, so the UI gets a list separate from uiBankList. It is
 * the counterpart of getAvailableReceiptsLoadingStart.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

fun PaymentViewModel.getAvailableReceiptsLoadingEnd() =
    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
        progress.value = Event(LoadingState.Progress(visible = false))
        _events.value = Event(PaymentViewModel.PaymentUiState.AvailableReceiptsData(uiBankList.toMutableList()))
    }
