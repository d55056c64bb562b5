package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetUserNotificationUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    /**
     * operation and param become the two arguments of getUserNotification, unchecked.
     */
    suspend fun getUserNotification(operation: String, param: String) =
        accountRepository.getUserNotification(operation, param)
}
