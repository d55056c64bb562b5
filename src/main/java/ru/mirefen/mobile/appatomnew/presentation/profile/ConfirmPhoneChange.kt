/*
 * Confirms a phone change: shows progress on the main thread, sends the auth token, normalized
 * pending phone and code, then hides progress. Failure shows the error text and returns; success
 * stores and shows the phone and the returned message.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.ext.normalizePhoneNumber

internal suspend fun confirmPhoneChange(
    model: ProfileViewModel,
    code: String
) {
    // Without a pending phone nothing runs, not even the progress indicator.
    if (model.phone != null) {
        withContext(Dispatchers.Main) { showPhoneConfirmProgress(model) }
        val authToken = model.getAuthTokenUseCase.getAuthToken()
        val phone = model.phone!!.normalizePhoneNumber()
        val result = model.confirmChangePhoneUseCase.confirmChangePhone(authToken, phone, code)
        withContext(Dispatchers.Main) { hidePhoneConfirmProgress(model) }

        if (!result.result) {
            val errorText = result.errorText.toString()
            return model.showError("", errorText)
        }
        // The phone is stored as entered, not in the normalized form sent above.
        model.changeLoginUseCase.changeLogin(model.phone!!)
        model.showPhone(model.phone!!)
        withContext(Dispatchers.Main) { showPhoneConfirmMessage(model, result) }
    }
}
