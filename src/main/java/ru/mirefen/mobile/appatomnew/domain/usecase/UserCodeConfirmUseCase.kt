package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class UserCodeConfirmUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {

    /**
     * phone and code go to signOut by position, and nothing is checked here.
     */
    suspend fun confirmUserCode(phone: String?, code: String?) =
        authRepository.signOut(phone, code)
}
