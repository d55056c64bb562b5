package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetRecordThemesUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Calls getRecordThemes with both arguments unchanged, and any failure propagates upward.
     */
    suspend fun execute(token: String, officeId: String) = repository.getRecordThemes(token, officeId)
}
