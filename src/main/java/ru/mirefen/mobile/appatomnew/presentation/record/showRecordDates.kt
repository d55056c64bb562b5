/*
 * Ends the progress indicator and posts the received dates as a RecordDates UI state;
 * loadRecordDates calls it on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun RecordFlowViewModel.showRecordDates(result: DataListResponseResult<RecordDateItem>) {
    // Progress is cleared before the new state is posted.
    progress.value = Event(LoadingState.Progress(false))
    uiState.value = Event(RecordFlowViewModel.UiState.RecordDates(result.data))
}
