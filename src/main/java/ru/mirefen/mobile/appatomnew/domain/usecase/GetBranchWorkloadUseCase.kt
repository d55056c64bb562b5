package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetBranchWorkloadUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * address and date go to getNews as strings, in this order.
     */
    suspend fun getBranchWorkload(address: String, date: String) = repository.getNews(address, date)
}
