/*
 * Records the given method, then marks only index 0 of paymentMethodList as selected whichever
 * method was passed. On the main thread, it posts a snapshot of the list and a button-visibility
 * state built from that method.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod

@Suppress("UNCHECKED_CAST")
suspend fun PaymentViewModel.initSelectedPaymentMethods(method: MerchantPaymentMethod) {
    setSelectedPaymentMethod(method)
    val methods = paymentMethodList as List<MerchantPaymentMethod>
    methods.forEachIndexed { i, item ->
        item.setSelected(i == 0)
    }
    withContext(Dispatchers.Main) {
        mutableEvents.p(Event(PaymentViewModel.PaymentUiState.MethodsModifiedData(paymentMethodList.toList())))
        mutableEvents.p(Event(PaymentViewModel.PaymentUiState.PaymentButtonVisibilityState(method)))
    }
}
