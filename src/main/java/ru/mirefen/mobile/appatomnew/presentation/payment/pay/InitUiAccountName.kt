package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import ru.mirefen.mobile.appatomnew.domain.entity.TitleValue

/** Writes the payer's account line into the first title/value row. */
suspend fun PaymentViewModel.initUiAccountName() {
    // For example, payerNumber 123 gives "ЛС 123 / " plus payerName.
    val payer = "ЛС $payerNumber / $payerName"
    (paymentMethods[0] as TitleValue).value = payer
}
