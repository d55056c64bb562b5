package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class SetExtraSettingsUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * The block body drops whatever userProfileExtraSet returns, so callers get Unit. Exceptions
     * still propagate.
     */
    suspend fun setExtraSettings(token: String, data: AccountPersonalisationData) {
        accountRepository.userProfileExtraSet(token, data)
    }
}
