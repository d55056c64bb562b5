/*
 * Logs out by storing an empty auth token, blanking login, password and email, zeroing the user id
 * and resetting the accounts model. It then posts a true invoiceData event on the main thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.models.AuthToken

suspend fun ProfileViewModel.logoutProfile() {
    changeAuthTokenUseCase.changeAuthToken(AuthToken.getEmptyToken())
    changeLoginUseCase.changeLogin("")
    changePasswordUseCase.changePassword("")
    setUserEmailUseCase.setUserEmail("")
    setUserIdUseCase.setUserId(0L)

    accountsModel.reset()

    withContext(Dispatchers.Main) {
        invoiceData.value = Event(true)
    }
}
