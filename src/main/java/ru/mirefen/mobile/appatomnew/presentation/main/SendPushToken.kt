/*
 * Sends the given push token to the backend, paired with the current auth token.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

internal suspend fun MainScreenViewModel.sendPushToken(configToken: String) {
    updateFcmUseCase.updateFcm(
        authToken = authTokenUseCase.getAuthToken(),
        fcmToken = configToken
    )
}
