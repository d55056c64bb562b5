package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.LocalDataRepository

class SetOnboardingStatusUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {

    /**
     * Stores status through saveOnboardingStatus and returns Unit whatever the repository yields.
     */
    suspend fun setOnboardingStatus(status: Boolean) {
        localDataRepository.saveOnboardingStatus(status)
    }
}
