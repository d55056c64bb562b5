/*
 * Posts one Progress(true) event to the progress stream, switching to Dispatchers.Main for the
 * setValue call.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun SupportSendViewModel.sendNoAuthProgress() {
    withContext(Dispatchers.Main) {
        progress.setValue(Event(LoadingState.Progress(true)))
    }
}
