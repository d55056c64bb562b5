package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class SetInvoiceMethodUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * The five values reach setInvoiceMethod in this order, with the token first.
     */
    suspend fun setInvoiceMethod(
        token: String,
        ls: String,
        email: String,
        boxStatus1: String,
        boxStatus2: String
    ) = accountRepository.setInvoiceMethod(token, ls, email, boxStatus1, boxStatus2)
}
