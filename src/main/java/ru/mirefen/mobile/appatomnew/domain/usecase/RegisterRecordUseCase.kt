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
        page: String,
        device: String,
        info1: String,
        info2: String,
        info3: String,
        info4: String
    ) = commonRepository.registerRecord(page, device, info1, info2, info3, info4)
}
