/*
 * Posts the data for the themes screen as two states, one after the other.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * Posts data needed to populate the themes UI.
 */
internal fun updateThemesState(viewModel: EditRecordViewModel) {
    // Throws if the container has no history item or no branch data.
    val item = viewModel.recordContainer.getRecordHistoryItem()!!
    val branch = viewModel.recordContainer.getBranchData()!!
    val theme = viewModel.selectedTheme

    viewModel.mutableState.value =
        Event(EditRecordViewModel.UiState.InitData(item, branch, theme))

    // Set right after InitData on the same holder, so the theme list is the last value posted.
    viewModel.mutableState.value =
        Event(EditRecordViewModel.UiState.Themes(viewModel.availableDates))
}
