/*
 * Sends the values held for skipping the average-consumption check, one request per counter with a
 * non-empty value, passing 0 as the last argument, while progress events on the main thread
 * bracket the work. Successful counters leave pendingSkipValues and every response is collected in
 * skipAvgResults. If none failed, both pending maps are cleared, a success event is posted and
 * fetchCounters(true) reloads; otherwise the first failure's errorText is shown.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

internal suspend fun CounterValueViewModel.submitSkipAvgValues() {
    withContext(Dispatchers.Main) { progress.setValue(Event(LoadingState.Progress(true))) }
    val token = authTokenUseCase.getAuthToken()
    // Cleared first so the error check below sees only this run's responses.
    skipAvgResults.clear()
    // Requests run one after another; when every value is empty the map is empty, errors stays
    // empty and the success branch runs.
    val results = pendingSkipValues
        .filter { it.value.isNotEmpty() }
        .mapValues { (counter, newValues) ->
            addCounterValuesUseCase.addCounterValues(
                token, accountsModel.selectedAccountNumber, counter.id, counter.numberOfServiceForBilling,
                newValues, 0
            )
        }

    results.forEach { (c, r) ->
        if (r.result) pendingSkipValues.remove(c)
        skipAvgResults.add(r)
    }

    withContext(Dispatchers.Main) { progress.setValue(Event(LoadingState.Progress(false))) }

    val errors = skipAvgResults.filter { !it.result }
    if (errors.isEmpty()) {
        pendingValues.clear() // Очищаем успешно отправленные
        pendingSkipValues.clear() // Очищаем успешно отправленные
        withContext(Dispatchers.Main) {
            mutableState.setValue(
                Event(
                    UiState.Success(
                        title = "Показания успешно переданы",
                    )
                )
            )
        }
        fetchCounters(true)
    } else {
        // Failures keep the map's iteration order, so if counters A and B both fail, A's text is
        // the one shown.
        val firstError = errors.first { !it.result }
        withContext(Dispatchers.Main) {
            mutableState.setValue(
                Event(
                    UiState.CheckAvgFailedResult(
                        infoMessage = firstError.errorText!!,
                    )
                )
            )
        }
    }
}
