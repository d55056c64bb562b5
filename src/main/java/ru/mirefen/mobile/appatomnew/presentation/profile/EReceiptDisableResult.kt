/*
 * Posts the text of a successful invoice-method change to the profile model's receipt stream as an
 * EReceiptDisableData state, wrapped in an Event.
 */
package ru.mirefen.mobile.appatomnew.presentation.profile

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceMethod

internal class EReceiptDisableResult(
    private val result: DataResponseResult<InvoiceMethod?>,
    private val model: ProfileViewModel
) {
    suspend fun run() {
        // A null data posts nothing, so a success without a body leaves the screen unchanged.
        result.data?.let { data ->
            model.receiptData.postValue(Event(ProfileViewModel.UiState.EReceiptDisableData(data.getResultText())))
        }
    }
}
