/*
 * Starts the account-name loading state by emitting Loading(true) in an Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun MainScreenViewModel.tryEditAccountNameLoadingTrue() {
    _accountNameState.value = Event(AccountNameState.Loading(true))
}
