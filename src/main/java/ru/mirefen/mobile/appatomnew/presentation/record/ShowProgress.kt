/*
 * Sets progress to a new Event with loading true; hideProgress posts the matching false.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun RecordFlowViewModel.showProgress() {
    progress.value = Event(
        LoadingState.Progress(loading = true)
    )
}
