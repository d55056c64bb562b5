package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetReportLsUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Calls getReportLs with four same-typed arguments, so their order must match exactly.
     */
    suspend fun execute(token: String, ls: String, from: String, to: String) = repository.getReportLs(token, ls, from, to)
}
