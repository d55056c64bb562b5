package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class SetUserIdUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * The Long id is written through saveTimestamp without conversion.
     */
    suspend fun setUserId(id: Long) {
        localDataRepository.saveTimestamp(id)
    }
}
