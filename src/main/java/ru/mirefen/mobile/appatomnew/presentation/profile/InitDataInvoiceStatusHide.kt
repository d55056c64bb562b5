/*
 * Posts InvoiceStatusHandler(false) to the profile model's receipt stream, the opposite of
 * InitDataInvoiceStatusShow.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal class InitDataInvoiceStatusHide(
    private val model: ProfileViewModel
) {
    suspend fun run() {
        model.receiptData.postValue(Event(ProfileViewModel.UiState.InvoiceStatusHandler(false)))
    }
}
