/*
 * Loads polls for the token via CommonRepository.getPolls, suspending until it returns, with no
 * processing added.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetPollsUseCase @Inject constructor(private val repository: CommonRepository) {
    suspend fun execute(token: String) = repository.getPolls(token)
}
