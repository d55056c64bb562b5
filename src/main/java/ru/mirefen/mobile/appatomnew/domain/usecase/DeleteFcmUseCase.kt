package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class DeleteFcmUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Sends id and userToken to deleteFCM and returns its result as is.
     */
    suspend fun deleteFcm(id: String, userToken: String) = repository.deleteFCM(id, userToken)
}
