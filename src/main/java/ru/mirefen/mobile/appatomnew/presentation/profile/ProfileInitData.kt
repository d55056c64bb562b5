package ru.mirefen.mobile.appatomnew.presentation.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.ext.formatDotDate
import ru.mirefen.mobile.appatomnew.presentation.ThemesColors

suspend fun ProfileViewModel.loadProfileInitData() {
    withContext(Dispatchers.Main) {
        initDataBlock1(this@loadProfileInitData)
    }

    val token = authTokenUseCase.getAuthToken()
    val selectedAccount = accountsModel.selectedAccountKey()
    val result = invoiceStatusUseCase.execute(token, selectedAccount)
    val profileResult = profileUseCase.execute(token)

    withContext(Dispatchers.Main) {
        initDataBlock2(this@loadProfileInitData)
    }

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
        setUserEmailUseCase.setUserEmail(login ?: "")
        email = profile.password

        showPhone(profile.phone)
        showEmail(profile.email)
        showPassword(profile.password, false)
        showLogin(profile.updatedDate?.formatDotDate())

        initPushStatusFor(pushStatusLiveData.value ?: true)
        initScreenSaverStatusFor(screensaverStatusLiveData.value ?: false)

        initThemeColorFor(themeColorLiveData.value ?: ThemesColors.AUTO_THEME)
    }

    if (result.result) {
        if (result.data?.method == "EMAIL" || result.data?.method == "ELECTRO") {
            withContext(Dispatchers.Main) {
                initDataBlock4(this@loadProfileInitData)
            }
        } else {
            withContext(Dispatchers.Main) {
                initDataBlock5(this@loadProfileInitData)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            initDataBlock6(this@loadProfileInitData)
        }
    }
}
