package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ChangeResetTypeUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * Persists the argument via saveResetType, with no transformation or validation here.
     */
    suspend fun changeResetType(resetType: String) {
        repository.saveResetType(resetType)
    }
}
