/*
 * Switches the main UI state to the change-account dialog, wrapped in an Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun MainScreenViewModel.showChangeAccountListDialog() {
    _uiState.value = Event(UiState.ChangeAccount)
}
