/*
 * Fetches a branch's records list via CommonRepository.getRecordsList; token and branchId are both
 * Strings, so a swapped call still compiles.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetRecordsListUseCase @Inject constructor(private val repository: CommonRepository) {
    suspend fun execute(token: String, branchId: String) = repository.getRecordsList(token, branchId)
}
