package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetRecordTimeUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Four same-typed arguments feed getTimeForRecord in order, so call sites must stay aligned.
     */
    suspend fun execute(x: String, y: String, z: String, w: String) = repository.getTimeForRecord(x, y, z, w)
}
