/*
 * Registers the user: fetches a salt code for login, derives digest data from it, and passes that
 * digest with login, password and email to registerUser, posting Failure or Success to
 * signupEvents on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.ext.digestDataCode

internal suspend fun SignupViewModel.setNewPassword() {
    showLoadingProcess(true)
    val responseApi =
        getSignupSaltCodeUseCase.execute(login)

    val ds = responseApi.data
    // A null salt response or empty digest ends the call without posting any event.
    if (ds == null) {
        showLoadingProcess(false)
        return
    }
    val digestData =
        ds.digestDataCode()
    if (digestData.isEmpty()) {
        showLoadingProcess(false)
        return
    }
    val responseReg =
        registerUserUseCase.registerUser(login, password, email, digestData)

    showLoadingProcess(false)

    if (!responseReg.result) {
        withContext(Dispatchers.Main){
            signupEvents.value =
                Event(SignupViewModel.SignupPasswordState.Failure(responseReg.errorText ?: ""))
        }
        return
    }
    // The email is saved only once registration succeeds.
    setUserEmailUseCase.setUserEmail(email)
    withContext(Dispatchers.Main) {
        signupEvents.value =
            Event(SignupViewModel.SignupPasswordState.Success(responseReg.data!!.message))
    }
}
