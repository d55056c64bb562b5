package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class ChangeProfilePasswordUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * The old and new passwords reach changePassword in this order, so swapping them changes the
     * request.
     */
    suspend fun changeProfilePassword(
        token: String,
        oldPassword: String,
        newPassword: String
    ) = repository.changePassword(token, oldPassword, newPassword)
}
