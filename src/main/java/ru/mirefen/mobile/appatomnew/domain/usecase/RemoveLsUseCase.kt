package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class RemoveLsUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * Forwards username and password to removeLs and returns its result as is.
     */
    suspend fun removeLs(username: String, password: String) =
        authRepository.removeLs(username, password)
}
