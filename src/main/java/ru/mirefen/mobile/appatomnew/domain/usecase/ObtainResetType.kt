package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ObtainResetType @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * Reads the reset type that ChangeResetTypeUseCase stored, through getResetType.
     */
    suspend fun getResetType() = localDataRepository.getResetType()
}
