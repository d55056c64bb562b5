package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ChangeAccountUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Forwards token and ls to changeAccount as given; there are no local checks.
     */
    suspend fun changeAccount(token: String, ls: String) = repository.changeAccount(token, ls)
}
