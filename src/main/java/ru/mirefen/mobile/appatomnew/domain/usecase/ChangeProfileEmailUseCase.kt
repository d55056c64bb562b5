package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ChangeProfileEmailUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Passes token, oldEmail and newEmail straight to changeEmail, unvalidated.
     */
    suspend fun changeProfileEmail(token: String, oldEmail: String, newEmail: String) = repository.changeEmail(token, oldEmail, newEmail)
}
