/*
 * Turns the progress indicator on by emitting Progress(true) wrapped in an Event; the UI state is
 * left unchanged.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun showCountersProgress(viewModel: CounterValueViewModel) {
    viewModel.progress.value = Event(LoadingState.Progress(true))
}
