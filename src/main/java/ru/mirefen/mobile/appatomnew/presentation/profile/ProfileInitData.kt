/*
 * Loads the profile screen. It shows progress on the main thread, fetches the invoice status for
 * the selected account and then the profile with one auth token, and hides progress. A failed
 * profile request shows the error and stops. Otherwise the profile is stored in fields and use
 * cases and pushed to the view. The invoice-status views are then shown or hidden from the status
 * result.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.ext.formatDotDate
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors

suspend fun ProfileViewModel.loadProfileInitData() {
    withContext(Dispatchers.Main) {
        InitDataProgressShow(this@loadProfileInitData).run()
    }

    val token = getAuthTokenUseCase.getAuthToken()
    val selectedAccount = accountsModel.selectedAccountNumber
    val result = getInvoiceStatusUseCase.execute(token, selectedAccount)
    val profileResult = getProfileUseCase.execute(token)

    withContext(Dispatchers.Main) {
        InitDataProgressHide(this@loadProfileInitData).run()
    }

    // Returning here skips the invoice-status updates, even when the invoice request succeeded.
    if (!profileResult.result) {
        showError(
            profileResult.errorCode.toString(),
            profileResult.errorText.toString(),
        )
        return
    }

    val profile = profileResult.data
    if (profile != null) {
        setUserIdUseCase.setUserId(profile.id)
        phone = profile.phone
        login = profile.email
        // A null email is stored as an empty string.
        setUserEmailUseCase.setUserEmail(login ?: "")
        email = profile.email

        showPhone(profile.phone)
        showEmail(profile.email)
        showPassword(profile.password, false)
        showLogin(profile.updatedDate?.formatDotDate())

        // When their LiveData holds no value yet, push defaults to on, screensaver to off and
        // theme to automatic.
        initPushStatus(pushStatusLiveData.value ?: true)
        initScreenSaverStatus(screensaverStatusLiveData.value ?: false)

        initThemeColor(themeColorLiveData.value ?: ThemesColors.AUTO_THEME)
    }

    if (result.result) {
        // Only EMAIL or ELECTRO shows the invoice-status views; null data or any other status
        // hides them.
        if (result.data?.status == "EMAIL" || result.data?.status == "ELECTRO") {
            withContext(Dispatchers.Main) {
                InitDataInvoiceStatusShow(this@loadProfileInitData).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                InitDataInvoiceStatusHide(this@loadProfileInitData).run()
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            InitDataInvoiceStatusHideAgain(this@loadProfileInitData).run()
        }
    }
}
