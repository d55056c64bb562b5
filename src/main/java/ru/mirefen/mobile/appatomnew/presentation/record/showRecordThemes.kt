/*
 * Posts the current themeItems list as a Themes UI state event.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.showRecordThemes() {
    uiState.value = Event(RecordFlowViewModel.UiState.Themes(themeItems))
}
