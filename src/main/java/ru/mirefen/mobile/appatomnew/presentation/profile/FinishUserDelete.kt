/*
 * Ends account deletion on the UI side: hides progress and posts a successful delete result as a
 * one-off event.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun finishUserDelete(model: ProfileViewModel) {
    model.progress.value = Event(LoadingState.Progress(false))
    model.receiptData.value = Event(ProfileViewModel.UiState.DeleteUserResult(true))
}
