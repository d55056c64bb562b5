package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** Скрывает индикатор прогресса после вызова API смены телефона. */
fun hidePhoneResultProgress(model: ProfileViewModel) {
    model.progress.postValue(Event(LoadingState.Progress(false)))
}
