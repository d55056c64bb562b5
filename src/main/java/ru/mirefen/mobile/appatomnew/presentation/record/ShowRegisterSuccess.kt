/*
 * Publishes a successful RegisterResult with a message built by the caller, such as
 * runRecordFlowAsync's registration text.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.showRegisterSuccess(message: String) {
    uiState.value = Event(
        RecordFlowViewModel.UiState.RegisterResult(
            success = true,
            message = message
        ))
}
