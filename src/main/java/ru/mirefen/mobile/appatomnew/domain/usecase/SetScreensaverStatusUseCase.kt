package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class SetScreensaverStatusUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * This is synchronous, so the flag is written through setScreensaverEnabled on the calling
     * thread.
     */
    fun setScreensaverStatus(status: Boolean) {
        localDataRepository.setScreensaverEnabled(status)
    }
}
