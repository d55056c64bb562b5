package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class DeleteRecordUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Returns the result of getOffices for the given id and city.
     */
    suspend fun deleteRecord(id: String, city: String) = repository.getOffices(id, city)
}
