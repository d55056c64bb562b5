/*
 * Adds up the amount and amountBills of every selected payment service item on a background
 * coroutine. It then publishes the total to the UI as a hint for a total amount that cannot be
 * edited. The total is also written to the view model's contractNumber and paymentDescription, but
 * only when contractNumber is still null.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentServiceItem
import ru.mirefen.mobile.appatomnew.domain.entity.TotalAmountLabel
import ru.mirefen.mobile.appatomnew.domain.entity.parseAmount

fun PaymentViewModel.calculateTotalAmountValueCoroutine(
) = CoroutineScope(Dispatchers.Default + exceptionHandler).launch {
    // The running total is kept as a string and rebuilt through BigDecimal on each addition, so
    // decimal amounts add without floating-point rounding.
    var contractNumber = "0.0"

    (paymentServiceItems as MutableList<PaymentServiceItem>).filter { it.isSelected }.asSequence().forEach {
        prepaymentData?.usls?.find { itUsls -> itUsls.uslsBillingCode == it.codeInBilling }?.let {
        }
        contractNumber = contractNumber.toBigDecimal().plus(it.amount.parseAmount()).toString()
        // Each item contributes two values: its amount and its amountBills.
        contractNumber = contractNumber.toBigDecimal().plus(it.amountBills.parseAmount()).toString()
    }

    // Only the first computed total is stored, while every call still publishes a fresh hint.
    if(this@calculateTotalAmountValueCoroutine.contractNumber == null) {
        this@calculateTotalAmountValueCoroutine.contractNumber = contractNumber
        paymentDescription = this@calculateTotalAmountValueCoroutine.contractNumber
    }

    // The event holder is written only from the Main dispatcher.
    withContext(Dispatchers.Main) {
        _events.value = Event(
            PaymentViewModel.PaymentUiState.TotalAmountData(
                isModernAmount == true,
                totalAmountEditable = false,
                totalAmountHint = TotalAmountLabel(contractNumber)
            )
        )
    }
}
