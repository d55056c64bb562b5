/*
 * Wraps result.data in a Success confirmation state and posts it once to confirmEvents as an
 * Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult

internal suspend fun SignupViewModel.authorizeSuccess(result: DataListResponseResult) {
    confirmEvents.post(Event(SignupViewModel.ConfirmCodeState.Success(result.data)))
}
