/*
 * Fetches an auth token and requests the promo result with it. Success goes to
 * registerUserInPromoSuccess; failure emits an Event holding a PromoResultState:
 * AlreadyParticipating for code 409, Failed otherwise.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.main.MainScreenViewModel.PromoResultState

/*
 * Выполняет регистрацию пользователя в рамках промо.
 */
internal suspend fun registerUserInPromoFlow(model: MainScreenViewModel) {
    // The token and promo calls run on the caller's dispatcher; only the UI-facing steps switch to
    // Dispatchers.Main.
    val resultToken = model.authTokenUseCase.getAuthToken()
    val result = model.promoUrlUseCase.execute(resultToken)
    if (result.success) {
        withContext(Dispatchers.Main) {
            registerUserInPromoSuccess(model, result)
        }
    } else {
        val code = result.errorCode
        // 409 — аккаунт уже зарегистрирован в промо
        if (code == 409) {
            withContext(Dispatchers.Main) {
                // When errorText is null, a fixed fallback message is used, so the state always
                // carries text.
                model.mutablePromoResultState.p(
                    Event(
                        PromoResultState.AlreadyParticipating(
                            result.errorText
                                ?: "Аккаунт уже участвует"
                        )
                    )
                )
            }
        } else {
            // Every error code other than 409 ends up here as Failed.
            withContext(Dispatchers.Main) {
                model.mutablePromoResultState.p(
                    Event(
                        PromoResultState.Failed(
                            result.errorText ?: "Ошибка"
                        )
                    )
                )
            }
        }
    }
}
