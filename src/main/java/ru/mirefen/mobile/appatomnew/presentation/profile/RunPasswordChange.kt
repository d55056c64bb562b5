/*
 * Changes the password on the server, then stores and shows it locally on success. The progress is
 * toggled on the main dispatcher, while the token fetch and the request run on the caller's
 * context. A failed response shows its error and returns early.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет смену пароля: передаёт старый и новый пароль на сервер и обрабатывает результат.
 */
suspend fun runPasswordChange(
    model: ProfileViewModel,
    oldPassword: String,
    newPassword: String
) {
    withContext(Dispatchers.Main) {
        model.showPasswordChangeProgress()
    }
    val authToken = model.getAuthTokenUseCase.getAuthToken()
    val passwordChangeResponse = model.changeProfilePasswordUseCase.changeProfilePassword(
        token = authToken,
        oldPassword = oldPassword,
        newPassword = newPassword
    )

    // Progress is hidden before the result check, so it clears on both success and failure.
    withContext(Dispatchers.Main) {
        hidePasswordProgress(model)
    }

    if (!passwordChangeResponse.result) {
        model.showError(
            passwordChangeResponse.errorCode.toString(),
            passwordChangeResponse.errorText.toString()
        )

        return
    }

    model.changePasswordUseCase.changePassword(newPassword)

    val message = passwordChangeResponse.data?.message.orEmpty()

    model.showPassword(
        password = newPassword,
        showInfo = true,
        message = message
    )
}
