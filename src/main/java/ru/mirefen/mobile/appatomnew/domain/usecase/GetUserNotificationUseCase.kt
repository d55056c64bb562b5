package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetUserNotificationUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * token and ls become the two arguments of getUserNotification, unchecked.
     */
    suspend fun getUserNotification(token: String, ls: String) =
        accountRepository.getUserNotification(token, ls)
}
