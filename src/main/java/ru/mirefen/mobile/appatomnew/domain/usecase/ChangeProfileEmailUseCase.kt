package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ChangeProfileEmailUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Passes id, email and password straight to changeEmail, unvalidated.
     */
    suspend fun changeProfileEmail(id: String, email: String, password: String) = repository.changeEmail(id, email, password)
}
