package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет начальный шаг отправки в главном потоке.
 */
suspend fun CounterValueViewModel.submitStart() {
  // Switches to the main thread and suspends the caller until submitStartMain returns.
  withContext(Dispatchers.Main) { submitStartMain() }
}
