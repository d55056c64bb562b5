/*
 * Forwards agreement loading to CommonRepository without changing or caching the result.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class AgreementUseCase @Inject constructor(
    private val repository: CommonRepository
) {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun loadAgreement() = repository.getAgreement()
}
