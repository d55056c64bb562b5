/*
 * Ends the account-name loading state by emitting Loading(false).
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun MainScreenViewModel.tryEditAccountNameLoadingFalse() {
    _accountNameState.value = Event(AccountNameState.Loading(false))
}
