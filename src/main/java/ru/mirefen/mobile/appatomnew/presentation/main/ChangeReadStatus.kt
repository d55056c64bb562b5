/*
 * Finds the first account whose block data carries the given stackId and asks the
 * notification-status use case to check it, using the current auth token.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

/** Меняет статус прочтения уведомления с заданным stackId. */
internal suspend fun changeReadStatus(
    model: MainScreenViewModel,
    stackId: String,
) {
    // A missing match, ls or stackId ends the call silently without any request.
    val item = model.accounts.find { it.blockData?.stackId == stackId } ?: return
    val ls = item.blockData?.param?.ls ?: return
    val id = item.blockData?.stackId ?: return
    model.checkNotificationStatusUseCase.checkNotificationStatus(
        authToken = model.authTokenUseCase.getAuthToken(),
        ls = ls,
        stackId = id,
    )
}
