package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ChangeAuthTokenUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * Stores the argument through changeAuthToken; nothing is returned or validated here.
     */
    suspend fun changeAuthToken(token: String) {
        repository.changeAuthToken(token)
    }
}
