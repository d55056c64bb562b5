/*
 * Keeps uslsDtos in step with one service item's selection: selecting updates the entry with the
 * same billing code or adds a new one, and deselecting removes it. Afterwards only entries for the
 * item's payable merchant remain, and the total is recalculated.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount

internal suspend fun PaymentViewModel.applyUslsPaymentParams(
    selected: Boolean,
    serviceItem: PaymentServiceItem
) {
    if (selected) {
        val newItem = Payment.UslsDto(
            name = serviceItem.name,
            codeInBilling = serviceItem.codeInBilling,
            amount = serviceItem.amountWhole,
            bills = serviceItem.amountBillsWhole,
            amountInRub = parseAmount(serviceItem.amount).toDouble(),
            billsInRub = parseAmount(serviceItem.amountBills).toDouble(),
            payableMerchant = serviceItem.getPayableMerchantKey()
        )

        // Matching uses codeInBilling alone, so an existing entry keeps its name and
        // payableMerchant and only its four amount fields change.
        val existingItem = uslsDtos.find { it.codeInBilling == serviceItem.codeInBilling }
        if (existingItem != null) {
            existingItem.amount = newItem.amount
            existingItem.bills = newItem.bills
            existingItem.amountInRub = newItem.amountInRub
            existingItem.billsInRub = newItem.billsInRub
        } else {
            // A new entry with both amount and bills at zero is not added.
            if (newItem.amount > 0 || newItem.bills > 0) {
                uslsDtos.add(newItem)
            }
        }
    } else {
        uslsDtos.find { it.codeInBilling == serviceItem.codeInBilling }?.let { existingItem ->
            uslsDtos.remove(existingItem)
        }
    }

    val payableMerchant = serviceItem.getPayableMerchantKey()
    // This runs on both branches, so toggling an item of another merchant drops every entry of the
    // previous merchant.
    uslsDtos.removeAll { it.payableMerchant != payableMerchant }

    triggerCalculateTotalAmount()
}
