/*
 * Replaces the view model's mutableState with a validation state marked invalid.
 * submitValidationFailed runs it on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Помечает форму как невалидную для интерфейса.
 */
suspend fun CounterValueViewModel.markValidationFailed() {
  mutableState.value = Event(
    UiState.ValidationState(
      isValid = false,
    ),
  )
}
