package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class UpdateFcmUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * token and fcmToken go to updateFCM in that order, unformatted.
     */
    suspend fun updateFcm(token: String, fcmToken: String) =
        accountRepository.updateFCM(token, fcmToken)
}
