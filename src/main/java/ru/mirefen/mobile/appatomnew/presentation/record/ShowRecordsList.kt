/*
 * Publishes the current recordItems, as filled by loadRecordsList, in a RecordsList event.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.showRecordsList() {
    uiState.value = Event(
        RecordFlowViewModel.UiState.RecordsList(
            items = recordItems
        )
    )
}
