/*
 * Shows the loading indicator by setting the view model's progress to Progress(true) on whatever
 * thread calls invoke.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/*
Класс показа загрузочного прогресса
 */
internal class SendShowProgress(private val model: SupportSendViewModel) {
    operator fun invoke() {
        model.progress.value = Event(LoadingState.Progress(true))
    }
}
