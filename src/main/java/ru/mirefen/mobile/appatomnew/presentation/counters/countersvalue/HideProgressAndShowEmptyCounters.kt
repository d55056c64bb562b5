/*
 * Ends loading with no counters: it hides progress, then emits a Data state built on an empty
 * list.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import java.util.ArrayList

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun hideProgressAndShowEmptyCounters(viewModel: CounterValueViewModel) {
    viewModel.progress.value = Event(LoadingState.Progress(false))
    // A new list is built on each call, so no two states share one.
    viewModel.mutableState.value = Event(
        CounterValueViewModel.UiState.Data(ArrayList())
    )
}
