package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetAvailableReceiptsUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * ls goes to getAvailableReceipts as a raw string and is not parsed here.
     */
    suspend fun getAvailableReceipts(token: String, ls: String) = repository.getAvailableReceipts(token, ls)
}
