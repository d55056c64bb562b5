/*
 * Posts a copy of lsItems and then BindLsListRetry(true); toList keeps later changes to lsItems
 * out of the posted data.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun SignupViewModel.publishLsList() {
    lsListEvents.post(Event(SignupViewModel.LsListUiState.SourceLsListModifiedData(lsItems.toList())))
    lsListEvents.post(Event(SignupViewModel.LsListUiState.BindLsListRetry(true)))
}
