/*
 * Changes the profile email. Progress is shown and hidden on the main thread around the use-case
 * call, which gets the auth token, the current login as the old email, and the new email.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

suspend fun ProfileViewModel.changeProfileEmailFlow(newEmail: String) {
    withContext(Dispatchers.Main) {
        progress.value = Event(LoadingState.Progress(true))
    }

    val oldEmail = login!!
    val token = getAuthTokenUseCase.getAuthToken()
    val result = changeEmailUseCase.changeProfileEmail(token, oldEmail, newEmail)

    withContext(Dispatchers.Main) {
        progress.value = Event(LoadingState.Progress(false))
    }

    // Login is replaced only on success, so a failed change keeps the old email as the next old
    // value.
    if (result.result) {
        login = newEmail
        showEmail(newEmail)
    } else {
        showError(
            result.errorCode.toString(),
            result.errorText.toString(),
        )
    }
}
