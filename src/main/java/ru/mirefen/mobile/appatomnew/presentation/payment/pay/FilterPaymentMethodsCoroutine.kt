/*
 * Builds the payment methods available for one service item on a background coroutine, publishes a
 * copy to the UI, and then shows an error or selects the first method. The merchant lists in
 * paymentData are matched against the item's payableMerchants. SBP goes first, SberPay right after
 * it, the CBDC method next, and then each matching entry of paymentMethods in its own order.
 * SberPay is offered only when prepayment is enabled. paymentData must already be set when this
 * runs.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem

fun PaymentViewModel.filterPaymentMethodsCoroutine(
    paymentServiceItem: PaymentServiceItem
) = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
    // The shared list is refilled in place, so methods left over from a previously filtered item
    // are removed first.
    paymentMethodList.clear()
    if (paymentData!!.sbpMerchants.isNotEmpty()) {
        var merchantExist = false
        for (i in paymentServiceItem.payableMerchants.indices) {
            if (paymentData!!.sbpMerchants.find {
                    // Only the item's merchant names are lowercased; the merchant values in
                    // paymentData are compared exactly as stored.
                    it.merchant == paymentServiceItem.payableMerchants[i].lowercase()
                } != null) {
                merchantExist = true
                break
            }
        }
        if (merchantExist) paymentMethodList.add(0, sbpMethod)
    }
    if (isPrepaymentEnabled) {
        if (paymentData!!.sberMerchants.isNotEmpty()) {
            var merchantExist = false
            for (i in paymentServiceItem.payableMerchants.indices) {
                if (paymentData!!.sberMerchants.find {
                        it.merchant == paymentServiceItem.payableMerchants[i].lowercase()
                    } != null) {
                    merchantExist = true
                    break
                }
            }
            if (merchantExist) {
                // If SBP was added, SberPay goes to index 1 behind it; otherwise it takes index 0.
                paymentMethodList.add(
                    if (paymentMethodList.contains(sbpMethod)) 1 else 0, sberPayMethod
                )
            }
        }
    }
    if (paymentData!!.cbdcMerchants.isNotEmpty()) {
        var merchantExist = false
        for (i in paymentServiceItem.payableMerchants.indices) {
            if (paymentData!!.cbdcMerchants.find { it.merchant == paymentServiceItem.payableMerchants[i].lowercase() } != null) {
                merchantExist = true
                break
            }
        }
        if (merchantExist) paymentMethodList.add(crMethod)
    }
    if (!paymentData!!.paymentMethods.isNullOrEmpty()) {
        paymentData!!.paymentMethods?.forEach { pmIter ->
            if (paymentServiceItem.payableMerchants.find { psiIter ->
                    psiIter.lowercase() == pmIter.merchantLowerCase
                } != null) paymentMethodList.add(pmIter)
        }
    }
    // Observers receive a snapshot, so later changes to paymentMethodList do not alter the
    // published list.
    val paymentMethodListCopy = paymentMethodList.toList()
    withContext(Dispatchers.Main) {
        _events.value = Event(PaymentViewModel.PaymentUiState.PaymentMethodsData(paymentMethodListCopy.toMutableList()))
    }
    if (paymentMethodList.isEmpty()) {
        showError(
            "Произошла ошибка", "Нет доступных способов оплаты."
        )
        return@launch
    }

    // The first entry in the ordered list becomes the default selection.
    initSelectedPaymentMethods(paymentMethodList[0] as MerchantPaymentMethod)
}
