package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ConfirmChangePhoneUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Forwards id, email and password to confirmChangePhone unchanged and returns its result.
     */
    suspend fun confirmChangePhone(id: String, email: String, password: String) = repository.confirmChangePhone(id, email, password)
}
