/*
 * Posts a one-shot LsListEmpty confirmation state to confirmEvents, wrapped in an Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun SignupViewModel.authorizeEmpty() {
    confirmEvents.post(Event(SignupViewModel.ConfirmCodeState.LsListEmpty))
}
