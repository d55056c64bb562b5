/*
 * Fetches FAQ content by passing the token to CommonRepository.getFaq and returning its result
 * unchanged.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetFaqUseCase @Inject constructor(private val repository: CommonRepository) {
    suspend fun execute(token: String) = repository.getFaq(token)
}
