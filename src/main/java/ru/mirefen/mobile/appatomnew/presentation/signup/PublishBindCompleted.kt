/*
 * Posts a one-shot BindLsListCompleted(true) state to lsListEvents to signal that binding has
 * finished.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun SignupViewModel.publishBindCompleted() {
    lsListEvents.post(Event(SignupViewModel.LsListUiState.BindLsListCompleted(true)))
}
