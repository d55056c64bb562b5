package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class UserAuthUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * Passes login and password to userAuth and returns its result.
     */
    suspend fun userAuth(login: String, password: String) =
        authRepository.userAuth(login, password)
}
