package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.ConfirmationThroughEmail

private suspend fun SignupViewModel.confirmEmailCode() {
    showLoadingProcess(isVisible = true)
    val response = confirmRegistrationUseCase.confirmRegistration(
        login = login,
        password = password,
        secret = email,
        isEmail = true,
        code = code
    )
    if (response.result) {
        withContext(Dispatchers.Main) {
            loadingEvents.value = Event(ConfirmationThroughEmail.Success)
        }
        showLoadingProcess(isVisible = false)
    } else {
        withContext(Dispatchers.Main) {
            // The failure is reported twice, as this event and through showError below.
            loadingEvents.value = Event(
                ConfirmationThroughEmail.Failure(
                    response.errorText ?: "Email code confirmation error"
                )
            )
        }
        showLoadingProcess(isVisible = false)
        showError(response.errorCode(), response.errorText)
    }
}
