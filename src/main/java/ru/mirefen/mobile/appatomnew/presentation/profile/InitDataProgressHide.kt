/*
 * Turns the loading indicator off by posting a Progress(false) state to the profile model's
 * progress stream.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal class InitDataProgressHide(
    private val model: ProfileViewModel
) {
    suspend fun run() {
        model.progress.postValue(Event(LoadingState.Progress(false)))
    }
}
