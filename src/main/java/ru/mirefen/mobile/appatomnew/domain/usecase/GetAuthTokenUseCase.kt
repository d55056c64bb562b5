package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetAuthTokenUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * Returns the getAuthToken result directly and takes no input.
     */
    suspend fun getAuthToken() = repository.getAuthToken()
}
