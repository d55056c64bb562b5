package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.flow.FlowCollector

/** Коллектор тиков: на каждое значение обновляет состояние экрана. */
internal class TimerTickCollector(
    private val model: MainScreenViewModel,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) = onTimerTick(value)

    /**
     * The tick value is ignored; every emission just triggers a full UI state refresh.
     */
    private suspend fun onTimerTick(tick: Long) {
        model.updateUiState()
    }
}
