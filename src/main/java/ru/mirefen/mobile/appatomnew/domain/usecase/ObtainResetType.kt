package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ObtainResetType @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * Calling this runs clearSession on local data, so it is not a pure read.
     */
    suspend fun getResetType() = localDataRepository.clearSession()
}
