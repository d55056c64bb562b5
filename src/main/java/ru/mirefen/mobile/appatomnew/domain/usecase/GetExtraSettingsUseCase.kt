package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetExtraSettingsUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * Delegates to userProfileExtraGet, so every call to execute triggers that repository call.
     */
    suspend fun execute(token: String) = repository.userProfileExtraGet(token)
}
