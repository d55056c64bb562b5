package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class SetUserIdUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * The Long id is written through saveUserId without conversion.
     */
    suspend fun setUserId(id: Long) {
        localDataRepository.saveUserId(id)
    }
}
