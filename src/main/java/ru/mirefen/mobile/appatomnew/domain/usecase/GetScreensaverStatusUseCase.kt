package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetScreensaverStatusUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * This reads isScreensaverEnabled synchronously, so it can be called outside a coroutine.
     */
    fun getScreensaverStatus() = repository.isScreensaverEnabled()
}
