/*
 * Publishes a failed RegisterResult with the response's errorText, or an empty message when
 * errorText is null.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult

internal fun RecordFlowViewModel.showRegisterError(result: DataResponseResult<*>) {
    uiState.value = Event(
        RecordFlowViewModel.UiState.RegisterResult(
        success = false,
        message = result.errorText ?: ""
    ))
}
