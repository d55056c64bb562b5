package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class CheckNotificationStatusUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * checkNotificationStatus receives token, ls and stackId positionally, so their order must stay
     * as declared.
     */
    suspend fun checkNotificationStatus(
        token: String,
        ls: String,
        stackId: String
    ) = repository.checkNotificationStatus(token, ls, stackId)
}
