package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class UpdateFcmUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * startDate and endDate go to updateFCM in that order, unformatted.
     */
    suspend fun updateFcm(startDate: String, endDate: String) =
        accountRepository.updateFCM(startDate, endDate)
}
