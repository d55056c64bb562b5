/*
 * Enables the bind button only when the shared counter is above zero, posting that as a
 * BindButtonState event.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import kotlin.jvm.internal.Ref
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.signup.SignupViewModel.LsListUiState

private fun SignupViewModel.setBindButtonState(checkedAccountsCount: Ref.IntRef) {
    val newState = checkedAccountsCount.element > 0
    lsListEvents.value = Event(LsListUiState.BindButtonState(newState))
}
