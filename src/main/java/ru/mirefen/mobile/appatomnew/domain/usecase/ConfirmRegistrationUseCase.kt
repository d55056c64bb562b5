package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class ConfirmRegistrationUseCase @Inject constructor(private val repository: AuthRepository) {
    /**
     * operator invoke lets callers write useCase(...); all five values go to confirmRegistration in order.
     */
    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        phone: String,
        isEmail: Boolean,
        code: String
    ) = repository.confirmRegistration(firstName, lastName, phone, isEmail, code)
}
