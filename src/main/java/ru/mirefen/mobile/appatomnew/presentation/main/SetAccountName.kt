/*
 * Looks up an account's name by index, then publishes it as the account-name result on the main
 * dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainScreenViewModel.setAccountName(index: Int) {
    val accountName = accountsModel.getAccountName(index)
    withContext(Dispatchers.Main) {
        setAccountNameResult(accountName)
    }
}
