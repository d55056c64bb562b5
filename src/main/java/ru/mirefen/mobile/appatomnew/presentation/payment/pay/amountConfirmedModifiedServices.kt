/*
 * Publishes the current payment service items to mutableEvents as a PaymentServicesModifiedData
 * state.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

internal suspend fun PaymentViewModel.amountConfirmedModifiedServices() {
    // toList copies the items, so later clearing of paymentServiceItems leaves this event
    // unchanged; a null merchant flag gives showModern false.
    mutableEvents.postValue(
        Event(
            PaymentUiState.PaymentServicesModifiedData(
                showModern = isAtomAppEnabledForMerchant == true,
                items = paymentServiceItems.toList(),
            )
        )
    )
}
