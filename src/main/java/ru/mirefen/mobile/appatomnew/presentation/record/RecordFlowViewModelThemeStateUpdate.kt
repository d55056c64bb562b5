package ru.mirefen.mobile.appatomnew.presentation.record

import ru.mirefen.mobile.appatomnew.core.ui.Event

/**
 * The button state is posted only after some theme has been selected.
 */
internal fun RecordFlowViewModel.themeStateUpdate() {
    _uiState.postValue(Event(RecordFlowViewModel.UiState.ThemeItemsState(_themeItems)))
    _selectedTheme?.let {
        _uiState.postValue(Event(RecordFlowViewModel.UiState.SelectThemeButtonState(it.isSelected)))
    }
}
