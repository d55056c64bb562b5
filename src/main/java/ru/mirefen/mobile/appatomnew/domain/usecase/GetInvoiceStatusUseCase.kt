package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetInvoiceStatusUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * token and ls map by position onto the getInvoiceStatus parameters, so their order matters.
     */
    suspend fun execute(token: String, ls: String) = repository.getInvoiceStatus(token, ls)
}
