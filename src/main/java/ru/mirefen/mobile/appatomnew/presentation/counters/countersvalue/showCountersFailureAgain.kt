/*
 * Builds the same CountersBaseFailure state as showCountersFailure: the result's error text, with
 * the counters list hidden.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Отображает текст ошибки из ответа.
 */
suspend fun CounterValueViewModel.showCountersFailureAgain(
  result: DataResponseResult<*>,
) {
  // Throws NullPointerException if the result has no errorText, because of the !! assertion.
  mutableState.value = Event(
    UiState.CountersBaseFailure(
      infoMessage = result.errorText!!,
      needShowCountersList = false,
    ),
  )
}
