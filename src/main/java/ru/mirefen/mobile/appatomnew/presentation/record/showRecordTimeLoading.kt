/*
 * Turns the progress indicator on with a Progress(true) event; showRecordTime later sends
 * Progress(false).
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun RecordFlowViewModel.showRecordTimeLoading() {
    progress.value = Event(LoadingState.Progress(true))
}
