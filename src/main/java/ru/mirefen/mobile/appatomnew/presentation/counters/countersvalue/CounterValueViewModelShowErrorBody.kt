package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState

/**
 * Coroutine body of [CounterValueViewModel.showError]. Emits the error message.
 */
internal fun CounterValueViewModel.showErrorBody(code: String, message: String) {
        // Errors go to the separate messages stream, leaving mutableState unchanged.
        messages.value = Event(ErrorState.Failure(code, message))
}
