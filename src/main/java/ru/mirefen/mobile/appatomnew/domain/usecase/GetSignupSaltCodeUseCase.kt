package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

class GetSignupSaltCodeUseCase @Inject constructor(private val repository: AuthRepository) {
    /**
     * Delegates to getSignupSaltCode, so each call reaches the repository once, with nothing cached here.
     */
    suspend fun execute(phone: String) = repository.getSignupSaltCode(phone)
}
