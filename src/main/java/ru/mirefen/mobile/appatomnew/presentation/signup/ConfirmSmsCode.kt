package ru.mirefen.mobile.appatomnew.presentation.signup

private suspend fun SignupViewModel.confirmSmsCode() {
    showLoadingProcess(isVisible = true)
    val response = confirmRegistrationUseCase.confirmRegistration(
        login = login,
        password = password,
        secret = email,
        isEmail = false,
        code = code
    )
    if (response.result) {
        // On success the loader stays visible while resumeAuthorize continues; only failure hides
        // it.
        resumeAuthorize()
    } else {
        showLoadingProcess(isVisible = false)
        showError(response.errorCode(), response.errorText)
    }
}
