package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class EditRecordUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * The four strings pass to editRecord in declared order, so reordering parameters silently
     * mismatches fields.
     */
    suspend fun editRecord(
        token: String,
        date: String,
        id: String,
        time: String
    ) = repository.editRecord(token, date, id, time)
}
