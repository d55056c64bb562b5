package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.CommonRepository

class GetMapPointsUseCase @Inject constructor(private val repository: CommonRepository) {
    /**
     * Returns whatever getMapPoints returns, with no mapping or filtering here.
     */
    suspend fun execute(token: String) = repository.getMapPoints(token)
}
