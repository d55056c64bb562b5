package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetAccountDetailsUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Forwards id and deviceId to getAccountDetails unchanged.
     */
    suspend fun getAccountDetails(id: String, deviceId: String) = repository.getAccountDetails(id, deviceId)
}
