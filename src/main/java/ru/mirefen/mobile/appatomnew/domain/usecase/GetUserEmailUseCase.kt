package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetUserEmailUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * The value comes from localDataRepository.getUserEmail() and is returned as a non-null String.
     */
    fun getUserEmail(): String = localDataRepository.getUserEmail()
}
