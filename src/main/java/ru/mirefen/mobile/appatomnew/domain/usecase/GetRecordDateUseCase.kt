package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetRecordDateUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Three same-typed strings go to getDateForRecord by position, so call sites must keep that order.
     */
    suspend fun execute(token: String, officeId: String, serviceId: String) = repository.getDateForRecord(token, officeId, serviceId)
}
