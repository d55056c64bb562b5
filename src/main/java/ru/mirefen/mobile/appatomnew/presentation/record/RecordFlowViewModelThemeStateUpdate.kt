/*
 * Posts the theme list to uiState, then the select-button state taken from selectedTheme's
 * isSelected; with no selected theme only the list is posted.
 */
package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal fun RecordFlowViewModel.themeStateUpdate() {
    uiState.postValue(Event(RecordFlowViewModel.UiState.ThemeItemsState(themeItems)))
    selectedTheme?.let {
        uiState.postValue(Event(RecordFlowViewModel.UiState.SelectThemeButtonState(it.isSelected)))
    }
}
