package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** Показывает индикатор прогресса во время подтверждения кода при смене телефона. */
fun showPhoneConfirmProgress(model: ProfileViewModel) {
    model.progress.postValue(Event(LoadingState.Progress(true)))
}
