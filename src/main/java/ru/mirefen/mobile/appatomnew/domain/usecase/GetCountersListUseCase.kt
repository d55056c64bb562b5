package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CountersRepository

class GetCountersListUseCase @Inject constructor(private val repository: CountersRepository) {
    /**
     * Forwards both arguments unchanged and in order to getCounters, with no checks.
     */
    suspend fun execute(token: String, lsNumber: String) = repository.getCounters(token, lsNumber)
}
