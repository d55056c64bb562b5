package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class SetUserEmailUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * A null email is forwarded as is to saveUserEmail.
     */
    suspend fun setUserEmail(email: String?) {
        localDataRepository.saveUserEmail(email)
    }
}
