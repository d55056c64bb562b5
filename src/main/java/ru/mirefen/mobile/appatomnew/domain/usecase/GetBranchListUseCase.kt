/*
 * Fetches the branch list by forwarding token and ls, in order, to CommonRepository.getBranchList
 * and returning its result.
 */
package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetBranchListUseCase @Inject constructor(private val repository: CommonRepository) {
    suspend fun getBranchList(token: String, ls: String) = repository.getBranchList(token, ls)
}
