/*
 * Posts a copied snapshot of lsItems to lsListEvents as SourceLsListData, with no retry flag.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal suspend fun SignupViewModel.publishLsListData() {
    lsListEvents.post(Event(SignupViewModel.LsListUiState.SourceLsListData(lsItems.toList())))
}
