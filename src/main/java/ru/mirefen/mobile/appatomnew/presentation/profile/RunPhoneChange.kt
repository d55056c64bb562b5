/*
 * Changes the subscriber's phone number. It normalizes the number, derives a confirmation code
 * from the salt response, and sends both with the auth token. Each of the three exit paths hides
 * the progress shown at the start on the main dispatcher. Missing salt data or an empty code ends
 * without any error message.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.ext.digestDataCode
import ru.mirefen.mobile.appatomnew.domain.ext.normalizePhoneNumber

/**
 * Выполняет смену номера телефона: нормализует номер, получает код из ответа с солью
 * и подтверждает смену через API. При успехе отмечает смену номера.
 */
suspend fun runPhoneChange(model: ProfileViewModel, phone: String) {
    withContext(Dispatchers.Main) {
        showPhoneProgress(model)
    }

    val changePhoneNumber = phone.normalizePhoneNumber()

    val subscriberSaltDataResponse =
        model.getSignupSaltCodeUseCase.execute(changePhoneNumber)

    if (subscriberSaltDataResponse.data == null) {

        withContext(Dispatchers.Main) {
            hidePhoneNoDataProgress(model)
        }

        return
    }

    val code = subscriberSaltDataResponse.data!!.digestDataCode()

    if (code.isEmpty()) {

        withContext(Dispatchers.Main) {
            hidePhoneEmptyCodeProgress(model)
        }

        return
    }

    val authToken = model.getAuthTokenUseCase.getAuthToken()

    val result = model.changePhoneUseCase.changePhone(authToken, changePhoneNumber, code)

    withContext(Dispatchers.Main) {
        hidePhoneResultProgress(model)
    }

    if (result.result) {
        // Stores the raw input, not the normalized number, as the model's phone.
        model.phone = phone

        withContext(Dispatchers.Main) {
            markPhoneChanged(model)
        }

    } else {
        // Unlike the password flow, no error code is passed here.
        model.showError("", result.errorText.toString())
    }
}
