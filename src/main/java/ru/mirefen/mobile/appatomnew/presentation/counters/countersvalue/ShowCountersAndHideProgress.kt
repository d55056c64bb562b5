/*
 * Turns progress off, then publishes countersList as ModifiedData with 0; fetchCounters calls it
 * on the main dispatcher after a non-empty successful load.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

internal fun CounterValueViewModel.showCountersAndHideProgress() {
    progress.setValue(Event(LoadingState.Progress(false)))
    mutableState.setValue(Event(UiState.ModifiedData(countersList,0)))
}
