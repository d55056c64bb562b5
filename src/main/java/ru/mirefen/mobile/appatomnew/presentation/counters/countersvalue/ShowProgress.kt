/*
 * Emits Progress(true) on progress; fetchCounters calls it on the main dispatcher before
 * requesting counters.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun CounterValueViewModel.showProgress() {
    progress.setValue(Event(LoadingState.Progress(true)))
}
