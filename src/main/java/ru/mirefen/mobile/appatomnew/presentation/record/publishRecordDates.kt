package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.RecordDateItem
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Hides the loading indicator and updates the UI with the available dates from the response.
 */
internal fun publishRecordDates(
    viewModel: EditRecordViewModel,
    result: DataListResponseResult<RecordDateItem>,
) {
    viewModel.progress.value = Event(LoadingState.Progress(false))
    // result.data is forwarded whatever the result's success flag says.
    viewModel.mutableState.value = Event(EditRecordViewModel.UiState.RecordDates(result.data))
}
