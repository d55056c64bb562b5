/*
 * Deletes a saved card: it shows progress, gets an auth token and then the user profile, and hides
 * progress. It then asks deleteCardUseCase to remove the method under the profile id. On success
 * it resets the screen and reloads merchants.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod

internal suspend fun PaymentViewModel.deleteCardFlow(method: MerchantPaymentMethod) {
    setLoading(true)
    withContext(Dispatchers.Main) {
        showCardDeleteProgress()
    }

    try {
        // The inner finally clears the loading flag and the progress even when the token or
        // profile call throws.
        val (authorizationToken, profileResponse) = try {
            val token = authTokenUseCase.getAuthToken()
            token to profileUseCase.execute(token)
        } finally {
            setLoading(false)
            withContext(Dispatchers.Main) {
                hideCardDeleteProgress()
            }
        }

        // A failed or empty profile response ends the flow silently, with no delete and no error.
        if (profileResponse.result && profileResponse.data != null) {
            val response =
                deleteCardUseCase.deleteCard(
                    authorizationToken,
                    profileResponse.data!!.id.toString(),
                    method.id!!
                )
            if (response.result) {
                withContext(Dispatchers.Main) {
                    resetAfterCardDelete()
                }
            }
        }
    } catch (e: Throwable) {
        // Any throwable, including a null method id, shows the same generic error.
        showError("Произошла ошибка", "Пожалуйста, попробуйте позднее.")
    }
}
