package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Фиксирует состояние "ошибка валидации" в главном потоке.
 */
suspend fun CounterValueViewModel.submitValidationFailed() {
  // Runs markValidationFailed on the main thread; the caller resumes only after it completes.
  withContext(Dispatchers.Main) { markValidationFailed() }
}
