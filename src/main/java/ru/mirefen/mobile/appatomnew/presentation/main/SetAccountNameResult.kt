/*
 * Ends the account-name loading state, then emits the name as a Success Event; the later
 * assignment is the value left in place.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun MainScreenViewModel.setAccountNameResult(
    accountName: String
) {
    _accountNameState.value = Event(AccountNameState.Loading(false))
    _accountNameState.value = Event(AccountNameState.Success(accountName))
}
