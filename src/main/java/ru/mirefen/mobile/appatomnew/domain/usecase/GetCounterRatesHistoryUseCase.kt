package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class GetCounterRatesHistoryUseCase @Inject constructor(private val repository: CountersRepository) {
    /**
     * All five values reach getCounterRatesHistory positionally; a null counterId asks for every
     * meter of the account.
     */
    suspend fun getCounterRatesHistory(
        token: String,
        accountId: String,
        counterId: String?,
        startDate: String,
        endDate: String
    ) = repository.getCounterRatesHistory(token, accountId, counterId, startDate, endDate)
}
