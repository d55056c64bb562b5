package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class SetInvoiceMethodUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * The five values reach setInvoiceMethod in this order, with the account id last.
     */
    suspend fun setInvoiceMethod(
        name: String,
        email: String,
        address: String,
        status: String,
        accountId: String
    ) = accountRepository.setInvoiceMethod(name, email, address, status, accountId)
}
