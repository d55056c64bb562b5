package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.showEmptyRecordsList() {
    // Failure path: the UI gets a new empty list, while recordItems is untouched.
    uiState.value = Event(
        RecordFlowViewModel.UiState.RecordsList(
            items = arrayListOf()
        )
    )
}
