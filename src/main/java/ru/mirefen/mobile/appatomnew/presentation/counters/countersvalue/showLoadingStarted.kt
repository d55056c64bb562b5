/*
 * Writes Progress(loading = true) to progress and leaves mutableState untouched. Pair it with
 * showLoadingFinished so the indicator is cleared afterwards.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/**
 * Показывает индикатор загрузки.
 */
suspend fun CounterValueViewModel.showLoadingStarted() {
  progress.value = Event(LoadingState.Progress(loading = true))
}
