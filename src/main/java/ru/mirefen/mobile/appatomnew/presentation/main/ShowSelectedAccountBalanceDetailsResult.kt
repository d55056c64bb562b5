/*
 * Wraps the balance details in an Event and sets them as the main UI state.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.BalanceInfoExtra

internal suspend fun MainScreenViewModel.showSelectedAccountBalanceDetailsResult(
    extra: BalanceInfoExtra
) {
    _uiState.value = Event(
        UiState.BalanceDetails(extra)
    )
}
