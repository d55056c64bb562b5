package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ChangeLoginUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * Stores the argument through saveDeviceToken; empty strings pass through unchecked.
     */
    suspend fun changeLogin(deviceToken: String) {
        repository.saveDeviceToken(deviceToken)
    }
}
