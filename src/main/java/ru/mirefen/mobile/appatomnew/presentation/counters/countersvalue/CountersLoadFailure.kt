/*
 * Ends counter loading on a failed response: it hides the progress indicator, then emits a
 * technical-issue state that carries the response's error code and error text.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun countersLoadFailure(viewModel: CounterValueViewModel, result: DataResponseResult<*>) {
    viewModel.progress.value = Event(LoadingState.Progress(false))
    // errorCode must be set at this point, because !! throws NullPointerException when it is null.
    viewModel.mutableState.value = Event(
        CounterValueViewModel.UiState.CountersTechnicalIssue(
            result.errorCode!!,
            result.errorText
        )
    )
}
