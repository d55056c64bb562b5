package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class DeleteUserUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Delegates to deleteUser with the single token and does nothing else.
     */
    suspend fun deleteUser(token: String) = repository.deleteUser(token)
}
