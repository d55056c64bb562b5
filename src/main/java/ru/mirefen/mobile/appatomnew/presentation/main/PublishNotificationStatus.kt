/*
 * Publishes the accounts list as notification-status data on mutableExtraSettings.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

/** Публикует `Data(accounts)`. */
internal fun publishNotificationStatus(model: MainScreenViewModel) {
    // Each call emits a new Event holding whatever accounts contains at that moment.
    model.mutableExtraSettings.value =
        Event(MainScreenViewModel.NotificationStatusState.Data(model.accounts))
}
