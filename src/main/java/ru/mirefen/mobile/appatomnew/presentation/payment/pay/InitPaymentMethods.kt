/*
 * Rebuilds paymentMethodList for a service item from paymentData, then reports it to the UI. SBP
 * goes first, then SberPay when prepayment is enabled, then the CBDC method, then each entry of
 * paymentMethods. Each is added only when one of the item's lowercased payableMerchants matches
 * its merchant. A snapshot of the list goes to updatePaymentMethodList on the main thread, and
 * codeInBilling and the account number then choose which paymentsModel update and callback run.
 * Last, the head method is selected, or an error is shown when the list is empty.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem

@Suppress("UNCHECKED_CAST")
suspend fun PaymentViewModel.initPaymentMethods(serviceItem: PaymentServiceItem) {
    // Cleared first so repeated calls don't keep methods from a previous service item.
    paymentMethodList.clear()

    // paymentData is asserted non-null, so calling this before it is set throws
    // NullPointerException.
    if (paymentData!!.sbpMerchants.isNotEmpty()) {
        for (i in 0 until serviceItem.payableMerchants.size) {
            val merchant = paymentData!!.sbpMerchants.firstOrNull {
                it.merchant == serviceItem.payableMerchants[i].lowercase()
            }
            if (merchant != null) {
                // Inserted at the head, and the loop breaks, so SBP is added once even if several
                // merchants match.
                paymentMethodList.add(0, sbpMethod)
                break
            }
        }
    }

    if (isPrepaymentEnabled() && paymentData!!.sberMerchants.isNotEmpty()) {
        for (i in 0 until serviceItem.payableMerchants.size) {
            val merchant = paymentData!!.sberMerchants.firstOrNull {
                it.merchant == serviceItem.payableMerchants[i].lowercase()
            }
            if (merchant != null) {
                paymentMethodList.add(
                    if (paymentMethodList.contains(sbpMethod)) 1 else 0, sberPayMethod
                )
                break
            }
        }
    }

    if (paymentData!!.cbdcMerchants.isNotEmpty()) {
        for (i in serviceItem.payableMerchants.indices) {
            val merchant = paymentData!!.cbdcMerchants.firstOrNull {
                it.merchant == serviceItem.payableMerchants[i].lowercase()
            }
            if (merchant != null) {
                paymentMethodList.add(crMethod)
                break
            }
        }
    }

    if (!paymentData!!.paymentMethods.isNullOrEmpty()) {
        paymentData!!.paymentMethods?.forEach { method ->
            serviceItem.payableMerchants.find {
                it.lowercase() == method.merchantLowerCase
            }?.let {
                paymentMethodList.add(method)
            }
        }
    }

    val methodList = paymentMethodList.toList()

    withContext(Dispatchers.Main) { updatePaymentMethodList(methodList) }

    // Only code "100" stores methods in paymentsModel. Other codes clear it, yet the local list is
    // still used for selection below.
    if (serviceItem.codeInBilling == "100") {
        if (accountsModel.accountNumber.contains("19")) {
            paymentsModel.clearMethods()
            withContext(Dispatchers.Main) { onPrepaymentLimitReached() }
        } else {
            paymentsModel.setMerchantMethods((methodList as List<MerchantPaymentMethod>).toMutableList())
            withContext(Dispatchers.Main) { onPaymentMethodsReady() }
        }
    } else {
        paymentsModel.clearMethods()
        withContext(Dispatchers.Main) { onNoPaymentMethods() }
    }

    withContext(Dispatchers.Main) { onPaymentMethodsProcessed() }

    withContext(Dispatchers.Main) { onPaymentMethodsLoaded() }

    if (paymentMethodList.isEmpty()) {
        showError("Произошла ошибка", "Нет доступных способов оплаты.")
    } else {
        // The cast throws ClassCastException if the head entry is not a MerchantPaymentMethod.
        updateSelectedPaymentMethods(paymentMethodList[0] as MerchantPaymentMethod, 0)
        initSelectedPaymentMethods(paymentMethodList[0] as MerchantPaymentMethod)
    }

}
