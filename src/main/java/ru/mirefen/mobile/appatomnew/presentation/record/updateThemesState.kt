package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * Posts data needed to populate the themes UI.
 */
internal fun updateThemesState(viewModel: EditRecordViewModel) {
    val item = readRecordContainer(viewModel).historyItem!!
    val branch = readRecordContainer(viewModel).branchData!!
    val theme = readSelectedTheme(viewModel)

    // InitData is posted before Themes, so observers get record and branch data first.
    viewModel.readMutableState().value =
        Event(EditRecordViewModel.UiState.InitData(item, branch, theme))

    viewModel.readMutableState().value =
        Event(EditRecordViewModel.UiState.Themes(readAvailableDates(viewModel)))
}
