package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class EditAccountNameUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * lastName, then phone, go to editAccountName positionally after id.
     */
    suspend fun editAccountName(id: String, lastName: String, phone: String) = repository.editAccountName(id, lastName, phone)
}
