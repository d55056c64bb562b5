/*
 * Gets an auth token and uses it to fetch the account list on the Default dispatcher. On success
 * it replaces the contents of lsItems and publishes them on the main dispatcher. Error code 2918
 * posts an empty SourceLsListData event instead of an error, and any other failure goes to
 * showError.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.LsListUiState

private suspend fun SignupViewModel.loadLsList() {
    withContext(Dispatchers.Default) {
        showLoadingProcess(isVisible = true)
        val authToken = authTokenUseCase.getAuthToken()
        val lsListResponse = lsListUseCase.getLsList(authToken)
        // The loader is hidden before branching, so it is cleared on every outcome.
        showLoadingProcess(isVisible = false)
        if (lsListResponse.success) {
            lsItems.run {
                clear()
                addAll(lsListResponse.data)
            }
            withContext(Dispatchers.Main) {
                publishLsItems()
            }
        } else if (lsListResponse.errorCode == 2918) {
            // Возвращаем пустой список
            withContext(Dispatchers.Main) {
                lsListEvents.value = Event(LsListUiState.SourceLsListData(emptyList()))
            }
        } else {
            showError(lsListResponse.errorCode(), lsListResponse.errorText)
        }
    }
}
