/*
 * Publishes the given counter list as modified data and then a validation state, making both
 * writes on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Coroutine body of [CounterValueViewModel.ratesValidation]. Publishes the modified rates
 * and the validation state on the main thread.
 */
internal suspend fun CounterValueViewModel.ratesValidationBody(list: List<CounterDataModel>) {
        // The flag is fixed at true, so this path always reports the rates as valid.
        val isValid = true
        withContext(Dispatchers.Main) {
            // The list is copied with toList(), so later changes by the caller don't alter the
            // published data, and ModifiedData goes out before ValidationState.
            mutableState.value = Event(
                UiState.ModifiedData(
                    list.toList(),
                    0
                )
            )
            mutableState.value = Event(UiState.ValidationState(isValid))
        }
}
