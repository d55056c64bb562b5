package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class RemoveLsUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * Forwards token and lsNumber to removeLs and returns its result as is.
     */
    suspend fun removeLs(token: String, lsNumber: String) =
        authRepository.removeLs(token, lsNumber)
}
