package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState

/** Скрывает индикатор прогресса когда код подтверждения пустой. */
fun hidePhoneEmptyCodeProgress(model: ProfileViewModel) {
    model.progress.postValue(Event(LoadingState.Progress(false)))
}
