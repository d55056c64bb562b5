/*
 * Posts a progress-on event, assigning the value directly without switching to the main thread.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

fun ProfileViewModel.showPasswordChangeProgress() {
    progress.value = Event(LoadingState.Progress(true))
}
