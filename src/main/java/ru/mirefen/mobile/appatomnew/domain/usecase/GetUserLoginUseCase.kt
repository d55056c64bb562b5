package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetUserLoginUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * The result type is whatever getLogin returns. This suspends until that call completes.
     */
    suspend fun getUserLogin() = localDataRepository.getLogin()
}
