/*
 * Emits Progress(false) on progress, so callers must already be on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun CounterValueViewModel.hideProgress() {
    progress.setValue(Event(LoadingState.Progress(false)))
}
