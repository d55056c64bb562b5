/*
 * Records the tapped payment method on the view model, rewrites the selected flags of the shared
 * paymentMethodList in place, then emits a MethodsModifiedData event holding a new list of those
 * entries on the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod

internal suspend fun updateSelectedPaymentMethods(
    viewModel: PaymentViewModel,
    item: MerchantPaymentMethod
) {
    viewModel.setSelectedPaymentMethod(item)
    (viewModel.paymentMethodList as List<MerchantPaymentMethod>).forEach {
        if (it.name == item.name) {
            // The matching entry gets the inverse of the tapped item's flag, so tapping a selected
            // method deselects it.
            it.selected = !item.selected
        } else it.selected = false
    }
    withContext(Dispatchers.Main) {
        viewModel.mutableEvents.value = Event(
            PaymentViewModel.PaymentUiState.MethodsModifiedData(
                viewModel.paymentMethodList.toList()
            )
        )
    }
}
