/*
 * Emits an Account state holding the current account's address, or an empty string when there is
 * no current account.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue.CounterValueViewModel.UiState

/**
 * Coroutine body of [CounterValueViewModel.initData]. Emits the account header state.
 */
internal fun CounterValueViewModel.initDataBody() {
        mutableState.value = Event(
            UiState.Account(
                accountsModel.currentAccount.value?.address ?: "",
            ),
        )
}
