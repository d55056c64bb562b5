/*
 * Sets progress to a new Event with LoadingState.Progress(loading = false), ending the loading
 * indication.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun RecordFlowViewModel.hideProgress() {
    progress.value = Event(
        LoadingState.Progress(loading = false)
    )
}
