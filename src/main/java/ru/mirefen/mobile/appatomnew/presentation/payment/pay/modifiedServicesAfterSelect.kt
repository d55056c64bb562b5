/*
 * Posts the selected payment service items to mutableEvents as a PaymentServicesModifiedData
 * state.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

/**
 * toList sends a copy of the items; showModern is false unless isAtomAppEnabledForMerchant is
 * exactly true, so null counts as false.
 */
internal suspend fun PaymentViewModel.modifiedServicesAfterSelect() {
    mutableEvents.postValue(
        Event(
            PaymentUiState.PaymentServicesModifiedData(
                showModern = isAtomAppEnabledForMerchant == true,
                items = paymentServiceItems.toList(),
            )
        )
    )
}
