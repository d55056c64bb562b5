package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class DeleteFcmUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Sends token and fcmToken to deleteFCM and returns its result as is.
     */
    suspend fun deleteFcm(token: String, fcmToken: String) = repository.deleteFCM(token, fcmToken)
}
