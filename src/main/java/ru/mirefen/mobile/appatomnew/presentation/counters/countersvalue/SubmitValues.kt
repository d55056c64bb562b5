/*
 * Submits each pending value whose counter has status 0 and a non-empty value, passing 1 as the
 * last argument, then routes the outcome. Successful counters are dropped from pendingValues and
 * all responses collect in submitResults. When every response message says consumption is not
 * exceeded, control passes to submitSkipAvg. Otherwise the first failed response chooses between
 * the exceeded-average view and the generic failure view.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData

internal suspend fun CounterValueViewModel.submitValues() {
    withContext(Dispatchers.Main) { showLoadingStarted() }
    val token = authTokenUseCase.getAuthToken()
    submitResults.clear() // Очищаем предыдущие результаты

    // 1. Выполняем отправку всех значений
    val results = LinkedHashMap<CounterData, DataResponseResult<*>>()
    for ((counter, newValue) in pendingValues) {
        if (newValue.isNotEmpty() && counter.status == 0) {
            results[counter] = addCounterValuesUseCase.addCounterValues(
                token, accountsModel.selectedAccountNumber, counter.id, counter.numberOfServiceForBilling, newValue, 1
            )
        }
    }

    // 2. Фильтруем успешные и обновляем состояние
    results.forEach { (c, r) ->
        if (r.result) pendingValues.remove(c)
        submitResults.add(r) // Добавляем в один общий список
    }

    withContext(Dispatchers.Main) { showLoadingFinished() }

    // 3. Проверяем на "Расход не превышен"
    val notExceeded = submitResults.filter {
        (it.data as TextMessageDto?)?.message?.contains("Расход не превышен") == true
    }

    // Also true when nothing was sent: 0 equals 0, so submitSkipAvg still runs.
    if (notExceeded.size == submitResults.size) {
        submitSkipAvg()
        return
    }

    // 4. Ищем первую провалившуюся попытку
    val failedResult = submitResults.filter { !it.result }.firstOrNull() ?: return

    // 5. Стандартная обработка ошибок
    when {
        failedResult.errorText?.contains("Расход значительно превышает") == true -> {
            withContext(Dispatchers.Main) { showAvgExceeded() }
        }
        failedResult.errorText?.contains("Невозможно проверить превышение расхода") == true -> {
            withContext(Dispatchers.Main) { showCountersFailure(failedResult) }
        }
        else -> withContext(Dispatchers.Main) { showCountersFailure(failedResult) }
    }
}
