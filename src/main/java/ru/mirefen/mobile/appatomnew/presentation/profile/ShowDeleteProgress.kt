/*
 * Shows the progress indicator by posting a true Progress event before deletion starts.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal fun showDeleteProgress(model: ProfileViewModel) {
    model.progress.value = Event(LoadingState.Progress(true))
}
