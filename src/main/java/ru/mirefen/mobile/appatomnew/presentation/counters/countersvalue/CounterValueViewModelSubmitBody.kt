package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Coroutine body of [CounterValueViewModel.submit]. Publishes a failed validation state.
 */
internal fun CounterValueViewModel.submitBody() {
        // Submitting always reports validation as failed; nothing is sent here.
        mutableState.value = Event(UiState.ValidationState(false))
}
