/*
 * Hides the progress indicator once the phone confirmation request returns, before its result is
 * checked.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun hidePhoneConfirmProgress(model: ProfileViewModel) {
    model.progress.value = Event(LoadingState.Progress(false))
}
