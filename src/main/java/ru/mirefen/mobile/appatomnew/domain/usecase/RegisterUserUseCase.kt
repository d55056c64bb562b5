package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class RegisterUserUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * All four values go to registerUser. Nothing here checks that password equals
     * passwordRepeat.
     */
    suspend fun registerUser(
        username: String,
        login: String,
        password: String,
        passwordRepeat: String
        ) = authRepository.registerUser(username, login, password, passwordRepeat)
}
