/*
 * Puts the account-name state into loading by emitting Loading(true) in an Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun MainScreenViewModel.setAccountNameLoading() {
    _accountNameState.value = Event(AccountNameState.Loading(true))
}
