/*
 * Emits a SubmitNewCounterValue state whose flag is false and which carries both entered values
 * unchanged.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun disableSubmitNewCounterValues(viewModel: CounterValueViewModel, firstValue: String, secondValue: String) {
    // Progress is not touched here.
    viewModel.mutableState.value = Event(
        CounterValueViewModel.UiState.SubmitNewCounterValue(
            false,
            firstValue,
            secondValue
        )
    )
}
