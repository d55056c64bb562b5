package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class RegisterRecordUseCase @Inject constructor(
    private val commonRepository: CommonRepository
) {

    /**
     * Six strings go to registerRecord by position. With one shared type, the compiler
     * cannot catch a reordering.
     */
    suspend fun registerRecord(
        token: String,
        officeId: String,
        date: String,
        time: String,
        serviceName: String,
        serviceId: String
    ) = commonRepository.registerRecord(token, officeId, date, time, serviceName, serviceId)
}
