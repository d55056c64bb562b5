/*
 * Reads the name at the given index again and publishes it as Success, on the caller's dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun MainScreenViewModel.tryEditAccountNameSuccess(index: Int) {
    _accountNameState.value = Event(
        AccountNameState.Success(accountName = accountsModel.getAccountName(index))
    )
}
