package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetRecordTimeUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Four same-typed arguments feed getTimeForRecord in order, so call sites must stay aligned.
     */
    suspend fun execute(token: String, officeId: String, serviceId: String, date: String) = repository.getTimeForRecord(token, officeId, serviceId, date)
}
