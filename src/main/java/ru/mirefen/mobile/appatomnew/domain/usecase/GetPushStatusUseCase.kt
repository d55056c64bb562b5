package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class GetPushStatusUseCase @Inject constructor(private val repository: LocalDataRepository) {
    /**
     * This is not a suspend function, so isPushEnabled is read synchronously on the calling
     * thread.
     */
    fun getPushStatus() = repository.isPushEnabled()
}
