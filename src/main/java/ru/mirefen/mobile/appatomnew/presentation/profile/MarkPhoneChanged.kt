package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event

/** Отмечает, что номер телефона был успешно изменён. */
fun markPhoneChanged(model: ProfileViewModel) {
    model.eventData.postValue(Event(true))
}
