package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ChangePhoneUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Forwards all three strings to changePhone in the same order.
     */
    suspend fun changePhone(token: String, phone: String, code: String) = repository.changePhone(token, phone, code)
}
