/*
 * Turns the progress indicator on while dates load, in two forms: a function taking an
 * EditRecordViewModel and an extension on RecordFlowViewModel.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Shows a loading indicator for available record dates.
 */
internal fun showRecordDatesLoading(viewModel: EditRecordViewModel) {
    viewModel.progress.value = Event(LoadingState.Progress(true))
}

internal fun RecordFlowViewModel.showRecordDatesLoading() {
    progress.value = Event(LoadingState.Progress(true))
}
