package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetUserPasswordUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * Returns the getPassword result whole. No field is picked out here.
     */
    suspend fun getUserPassword() = localDataRepository.getPassword()
}
