package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetBranchWorkloadUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * token and officeId go to getBranchWorkload as strings, in this order.
     */
    suspend fun getBranchWorkload(token: String, officeId: String) = repository.getBranchWorkload(token, officeId)
}
