/*
 * Deletes the readings of one counter rate. It shows progress, finds the matching entry, and calls
 * the removal use case with an auth token and the selected account. It then hides progress and
 * either refreshes the counters and emits success, or shows an error.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Coroutine body of [CounterValueViewModel.removeCountersValues]. Removes the values of the
 * counter rate matching [counterId] and [rateName], then reports success or an error.
 */
internal suspend fun CounterValueViewModel.removeCountersValuesBody(counterId: String, rateName: String) {
        withContext(Dispatchers.Main) {
            progress.value = Event(LoadingState.Progress(true))
        }

        // Filters by counter id, then takes the first entry whose rate name matches.
        val modelCountersList = countersList.filter { countersModel ->
            countersModel.id == counterId
        }.find { it.rate?.rateName == rateName }

        // If no entry or rate is found, progress is cleared and the function returns without
        // emitting any state.
        val rate = modelCountersList?.rate ?: run {
            withContext(Dispatchers.Main) {
                progress.value = Event(LoadingState.Progress(false))
            }
            return
        }
        val clientToken: String = authTokenUseCase.getAuthToken()
        // The matched rate must have rateNumber and valueDate set, because both are
        // force-unwrapped.
        val result = removeCounterValuesUseCase.removeCounterValues(
            token = clientToken,
            accountNumber = accountsModel.selectedAccountNumber,
            counterId = counterId,
            rateNumber = rate.rateNumber!!.toString(),
            valueDate = rate.valueDate!!,
        )
        withContext(Dispatchers.Main) {
            progress.value = Event(LoadingState.Progress(false))
        }
        if (result.result) {
            // A missing server message falls back to a fixed text, and the counters are refetched
            // before the success state is emitted.
            val message = result.data?.message ?: "Показания успешно удалены"
            fetchCounters(false)
            withContext(Dispatchers.Main) {
                mutableState.value = Event(UiState.Success(message))
            }
        } else {
            showError("Ошибка!", result.errorText)
        }
}
