/*
 * Syncs the push token after a toggle: disabled deletes it on the server, enabled updates it, both
 * using a freshly fetched auth token.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

suspend fun updatePushStatus(enabled: Boolean, model: ProfileViewModel, pushToken: String) {
    if (!enabled) {
        val authToken = model.getAuthTokenUseCase.getAuthToken()
        model.deleteFcmUseCase.deleteFcm(authToken, pushToken)
        return
    }

    val authToken = model.getAuthTokenUseCase.getAuthToken()
    model.updateFcmUseCase.updateFcm(authToken, pushToken)
}
