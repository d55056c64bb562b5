/*
 * Sends a sign-up request from a caller to AuthRepository in one suspend call, whose result type
 * is whatever registerUser returns.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class RegisterUserUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * All four values go to registerUser unchecked.
     */
    suspend fun registerUser(
        login: String,
        password: String,
        email: String,
        code: String
        ) = authRepository.registerUser(login, password, email, code)
}
