/*
 * Publishes the current payment service items to mutableEvents as a PaymentServicesData state.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.PaymentViewModel.PaymentUiState

internal suspend fun PaymentViewModel.amountConfirmedServices() {
    // The items are copied by toList, and showModern is true only when isAtomAppEnabledForMerchant
    // is exactly true.
    mutableEvents.postValue(
        Event(
            PaymentUiState.PaymentServicesData(
                showModern = isAtomAppEnabledForMerchant == true,
                items = paymentServiceItems.toList(),
            )
        )
    )
}
