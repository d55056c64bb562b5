/*
 * Posts the same InvoiceStatusHandler(false) state to the receipt stream as
 * InitDataInvoiceStatusHide does.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal class InitDataInvoiceStatusHideAgain(
    private val model: ProfileViewModel
) {
    suspend fun run() {
        model.receiptData.postValue(Event(ProfileViewModel.UiState.InvoiceStatusHandler(false)))
    }
}
