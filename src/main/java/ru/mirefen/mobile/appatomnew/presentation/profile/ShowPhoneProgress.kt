package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** Показывает индикатор прогресса во время выполнения операций с телефоном. */
fun showPhoneProgress(model: ProfileViewModel) {
    model.progress.postValue(Event(LoadingState.Progress(true)))
}
