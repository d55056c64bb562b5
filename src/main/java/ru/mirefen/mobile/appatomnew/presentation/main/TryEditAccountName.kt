/*
 * Renames an account as an extension on MainScreenViewModel and reports progress through
 * _accountName events. It posts Loading, gets an auth token, calls the edit-name use case, then
 * clears the editing marker and collapses the view. On success the local accounts model takes the
 * new name and Close is posted for that account. Otherwise Success is posted for the currently
 * selected account.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * The suppression lets this function write members of MainScreenViewModel that are not otherwise
 * visible from here.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
private suspend fun MainScreenViewModel.tryEditAccountName(newName: String, accountNumber: Int) {
    withContext(Dispatchers.Main) {
        _accountName.setValue(Event(MainScreenViewModel.AccountNameState.Loading))
    }

    // The token and network calls run on the caller's dispatcher; only the LiveData-style writes
    // switch to Main.
    val authToken = getAuthTokenUseCase.getAuthToken()
    val result = editAccountNameUseCase.editAccountName(
        authToken,
        accountNumber,
        newName,
    )
    withContext(Dispatchers.Main) {
        accountNameBeingEdited = null
    }

    // The view collapses whether or not the rename succeeded.
    isExpanded = false
    if (result.result) {
        // The server may return the stored name; fall back to the requested one
        val finalName = result.data?.name ?: newName
        accountsModel.updateAccountName(finalName, accountNumber)
        withContext(Dispatchers.Main) {
            _accountName.setValue(Event(MainScreenViewModel.AccountNameState.Close(accountNumber)))
        }
    } else {
        withContext(Dispatchers.Main) {
            // A failed rename posts Success with the number from currentAccounts().second, which
            // must be non-null here or the call throws.
            _accountName.setValue(
                Event(
                    MainScreenViewModel.AccountNameState.Success(
                        accountsModel.currentAccounts().second!!.accountNumber,
                    ),
                ),
            )
        }
    }
}
