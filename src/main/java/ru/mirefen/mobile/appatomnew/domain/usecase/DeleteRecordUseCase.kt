/*
 * Wraps CommonRepository.deleteRecord, passing token then id positionally, with no checks, and
 * returns that call's result unchanged.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class DeleteRecordUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Deletes the record with the given id.
     */
    suspend fun deleteRecord(token: String, id: String) = repository.deleteRecord(token, id)
}
