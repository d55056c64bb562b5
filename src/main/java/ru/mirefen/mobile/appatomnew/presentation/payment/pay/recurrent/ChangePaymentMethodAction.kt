/*
 * Updates which payment method is selected and republishes the list. The choice is recorded first,
 * then the shared method list is updated in place, and a MethodsModifiedData event is posted on
 * the main dispatcher.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.presentation.payment.pay.recurrent.RecurrentPaymentViewModel.UiState

internal suspend fun RecurrentPaymentViewModel.changePaymentMethodAction(method: MerchantPaymentMethod) {
    setSelectedPaymentMethod(method)
    // Toggle the chosen method and deselect every other one
    (paymentsModel.getPaymentMethods() as List<MerchantPaymentMethod>).forEach {
        // Entries are matched by name, and the new flag is the negation of the passed method's
        // flag: a method passed in with selected=true ends up deselected.
        if (it.name == method.name) it.selected = !method.selected
        else it.selected = false

    }
    withContext(Dispatchers.Main) {
        // toList gives observers a new list, but its entries are the same mutated objects.
        mutableLiveData.postValue(
            Event(
                UiState.MethodsModifiedData(paymentsModel.getPaymentMethods().toList()
                )
            )
        )
    }

}
