/*
 * Deletes the account on the server using the stored auth token, with progress shown on the main
 * thread first. Failure hides progress and shows the error code and text; success wipes local
 * account data, then finishes on the main thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.data.models.AuthToken

internal suspend fun deleteUserFlow(model: ProfileViewModel) {
    withContext(Dispatchers.Main) { showDeleteProgress(model) }
    val authToken =
        model.getAuthTokenUseCase.getAuthToken()
    val result = model.deleteUserUseCase.deleteUser(authToken)

    if (!result.result) {
        withContext(Dispatchers.Main) { hideDeleteProgress(model) }
        val errorCode = result.errorCode()
        val errorText = result.errorText.toString()
        return model.showError(errorCode, errorText)
    }
    // Forget the stored credentials and data of the deleted account
    model.changeAuthTokenUseCase.changeAuthToken(AuthToken.getEmptyToken())
    model.changeLoginUseCase.changeLogin("")
    model.changePasswordUseCase.changePassword("")
    model.setUserEmailUseCase.setUserEmail("")
    model.setUserIdUseCase.setUserId(0L)
    model.accountsModel.reset()

    // Progress stays on through the cleanup and is hidden only here, together with the result
    // event.
    withContext(Dispatchers.Main) { finishUserDelete(model) }
}
