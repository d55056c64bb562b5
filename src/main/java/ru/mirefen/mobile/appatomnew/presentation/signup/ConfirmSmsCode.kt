package ru.mirefen.mobile.appatomnew.presentation.signup

internal suspend fun SignupViewModel.confirmSmsCode() {
    showLoadingProcess(loadingProcess = true)
    val response = confirmRegistrationUseCase(login, password, email, false, code)
    if (response.result) {
        // On success the loader stays visible while authorize continues; only failure hides
        // it.
        authorize()
    } else {
        showLoadingProcess(loadingProcess = false)
        showError(response.errorCode(), response.errorText)
    }
}
