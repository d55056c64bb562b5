/*
 * Sets the progress holder, not mutableState, to Progress with loading false. showLoadingStarted
 * sets the opposite value.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Скрывает индикатор загрузки.
 */
suspend fun CounterValueViewModel.showLoadingFinished() {
  progress.value = Event(LoadingState.Progress(loading = false))
}
