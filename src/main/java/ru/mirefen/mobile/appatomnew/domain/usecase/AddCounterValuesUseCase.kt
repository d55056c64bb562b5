package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class AddCounterValuesUseCase @Inject constructor(
    private val repository: CountersRepository
) {
    /**
     * Passes every argument unchanged, in the same order, to addCounterValues; checkAvg and the
     * readings list are not checked here.
     */
    suspend fun addCounterValues(
        token: String,
        accountId: String,
        counterId: String,
        numberOfService: String,
        values: List<Counter.AddCounterValueData>,
        checkAvg: Int
    ) = repository.addCounterValues(token, accountId, counterId, numberOfService, values, checkAvg)
}
