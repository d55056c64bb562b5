package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class ConfirmRegistrationUseCase @Inject constructor(private val repository: AuthRepository) {
    /**
     * operator invoke lets callers write useCase(...); all five values go to confirmRegistration in order.
     */
    suspend operator fun invoke(
        login: String,
        password: String,
        email: String,
        isEmail: Boolean,
        code: String
    ) = repository.confirmRegistration(login, password, email, isEmail, code)
}
