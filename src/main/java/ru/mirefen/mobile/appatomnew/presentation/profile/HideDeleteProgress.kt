/*
 * Hides the progress indicator after a failed deletion by posting a false Progress event.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun hideDeleteProgress(model: ProfileViewModel) {
    model.progress.value = Event(LoadingState.Progress(false))
}
