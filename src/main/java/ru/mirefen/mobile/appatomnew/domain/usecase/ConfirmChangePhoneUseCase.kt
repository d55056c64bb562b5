package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ConfirmChangePhoneUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Forwards token, phone and code to confirmChangePhone unchanged and returns its result.
     */
    suspend fun confirmChangePhone(token: String, phone: String, code: String) = repository.confirmChangePhone(token, phone, code)
}
