/*
 * Confirms the registration code by calling the use case with its fourth argument set to true,
 * then reports the outcome through confirmEvents. Those events are set on the main dispatcher. The
 * loader is shown before the call and hidden on both branches.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.UserAccountDataState
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.ConfirmationThroughEmail

internal suspend fun SignupViewModel.confirmEmailCode() {
    showLoadingProcess(loadingProcess = true)
    // The fourth argument is true here; confirmSmsCode passes the same fields with false.
    val response = confirmRegistrationUseCase(login, password, email, true, code)
    if (response.result) {
        withContext(Dispatchers.Main) {
            // A token that comes back is kept for the steps that follow.
            response.data?.token?.let { accountDataEvents.value = Event(UserAccountDataState.Token(it)) }
            confirmEvents.value = Event(ConfirmationThroughEmail.Success)
        }
        showLoadingProcess(loadingProcess = false)
    } else {
        withContext(Dispatchers.Main) {
            confirmEvents.value = Event(
                ConfirmationThroughEmail.Failure(
                    response.errorText ?: "Email code confirmation error"
                )
            )
        }
        showLoadingProcess(loadingProcess = false)
        // The fallback message above applies only to the Failure event; showError still gets the
        // raw errorText, which may be null.
        showError(response.errorCode(), response.errorText)
    }
}
