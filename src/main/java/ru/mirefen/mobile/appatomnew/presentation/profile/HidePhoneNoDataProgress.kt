package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** Скрывает индикатор прогресса когда данные в ответе с солью отсутствуют. */
fun hidePhoneNoDataProgress(model: ProfileViewModel) {
    model.progress.postValue(Event(LoadingState.Progress(false)))
}
