/*
 * Posts only a Progress(true) event on the main dispatcher. Unlike updateFromApi, it loads nothing
 * and posts no Progress(false).
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

internal suspend fun SupportSendViewModel.updateFromApiNoAuthProgress() {
    withContext(Dispatchers.Main) {
        progress.setValue(Event(LoadingState.Progress(true)))
    }
}
