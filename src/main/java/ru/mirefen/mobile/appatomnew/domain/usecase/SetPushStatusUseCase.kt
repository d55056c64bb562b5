package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class SetPushStatusUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * This is synchronous, not suspend, so setPushEnabled(status) runs on the calling thread.
     */
    fun setPushStatus(status: Boolean) {
        localDataRepository.setPushEnabled(status)
    }
}
