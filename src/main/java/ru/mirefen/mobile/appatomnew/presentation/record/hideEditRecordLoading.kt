package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Hides the loading indicator when editing finishes.
 */
internal fun hideEditRecordLoading(viewModel: EditRecordViewModel) {
    // Callers invoke this inside withContext(Dispatchers.Main).
    viewModel.progress.value = Event(LoadingState.Progress(false))
}
