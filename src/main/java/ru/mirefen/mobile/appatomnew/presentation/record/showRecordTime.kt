/*
 * Ends the progress indicator and posts the received time slots as a RecordTime UI state;
 * loadRecordTime calls it on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.RecordTimeItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun RecordFlowViewModel.showRecordTime(result: DataListResponseResult<RecordTimeItem>) {
    progress.value = Event(LoadingState.Progress(false))
    uiState.value = Event(RecordFlowViewModel.UiState.RecordTime(result.data))
}
