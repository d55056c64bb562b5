/*
 * Posts the error text of a failed invoice-method change to the profile model's receipt stream as
 * an EReceiptErrorData state, wrapped in an Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceMethod

internal class EReceiptErrorResult(
    private val result: DataResponseResult<InvoiceMethod?>,
    private val model: ProfileViewModel
) {
    suspend fun run() {
        // A null errorText posts nothing, so no error state reaches the screen.
        result.errorText?.let { error ->
            model.receiptData.postValue(Event(ProfileViewModel.UiState.EReceiptErrorData(error)))
        }
    }
}
