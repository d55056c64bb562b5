/*
 * Turns a DataResponseResult into a CountersBaseFailure UiState that shows the result's error text
 * and hides the counters list.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Отображает текст ошибки из ответа.
 */
suspend fun CounterValueViewModel.showCountersFailure(
  result: DataResponseResult<*>,
) {
  // errorText must be non-null here, because the !! throws NullPointerException otherwise.
  mutableState.value = Event(
    UiState.CountersBaseFailure(
      infoMessage = result.errorText!!,
      needShowCountersList = false,
    ),
  )
}
