/*
 * Emits a CheckAvgFailedResult UiState whose prompt is a fixed string, so it never shows the
 * entered reading or the computed average.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Сообщает, что расход значительно превышает среднемесячное потребление, и запрашивает подтверждение.
 */
suspend fun CounterValueViewModel.showAvgExceeded() {
  // Overwrites whatever UiState mutableState held before.
  mutableState.value = Event(
    UiState.CheckAvgFailedResult(
      infoMessage = "Расход значительно превышает среднемесячную величину потребления за прошлый период. Вы действительно хотите внести показания?",
    ),
  )
}
