package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ChangeLoginUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * Stores the argument through saveLogin; empty strings pass through unchecked.
     */
    suspend fun changeLogin(login: String) {
        repository.saveLogin(login)
    }
}
