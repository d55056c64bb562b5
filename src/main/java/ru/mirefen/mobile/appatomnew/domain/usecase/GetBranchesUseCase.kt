/*
 * Calls CommonRepository.getBranches with no arguments and returns its result, so no token or
 * account is needed.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetBranchesUseCase @Inject constructor(private val repository: CommonRepository) {
    suspend fun getBranches() = repository.getBranches()
}
