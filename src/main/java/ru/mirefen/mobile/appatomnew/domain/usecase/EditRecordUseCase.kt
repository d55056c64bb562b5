package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class EditRecordUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * The four strings pass to submitForm in declared order, so reordering parameters silently
     * mismatches fields.
     */
    suspend fun editRecord(
        borough: String,
        city: String,
        name: String,
        phone: String
    ) = repository.submitForm(borough, city, name, phone)
}
