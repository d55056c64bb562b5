package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Displays a loading indicator while editing a record.
 */
internal fun showEditRecordLoading(viewModel: EditRecordViewModel) {
    // Callers invoke this inside withContext(Dispatchers.Main).
    viewModel.progress.value = Event(LoadingState.Progress(true))
}
