package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class EditAccountNameUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * ls, then name, go to editAccountName positionally after token.
     */
    suspend fun editAccountName(token: String, ls: String, name: String) = repository.editAccountName(token, ls, name)
}
