package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class ChangePasswordUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * Hands the argument to savePassword; any failure propagates to the caller.
     */
    suspend fun changePassword(password: String) {
        repository.savePassword(password)
    }
}
