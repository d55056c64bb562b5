package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetPromoUrlUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Delegates to getPromo and passes the single argument unchanged.
     */
    suspend fun execute(token: String) = repository.getPromo(token)
}
