package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class UserCodeConfirmUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * phone and code go to userCodeConfirm by position, and nothing is checked here.
     */
    suspend fun confirmUserCode(phone: String, code: String) =
        authRepository.userCodeConfirm(phone, code)
}
