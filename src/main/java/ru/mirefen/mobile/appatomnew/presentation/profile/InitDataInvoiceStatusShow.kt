/*
 * Posts InvoiceStatusHandler(true) to the profile model's receipt stream; the two hide classes
 * post false.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event

internal class InitDataInvoiceStatusShow(
    private val model: ProfileViewModel
) {
    suspend fun run() {
        model.receiptData.postValue(Event(ProfileViewModel.UiState.InvoiceStatusHandler(true)))
    }
}
