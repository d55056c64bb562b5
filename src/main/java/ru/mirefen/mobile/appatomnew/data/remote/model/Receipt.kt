package ru.mirefen.mobile.appatomnew.data.remote.model

import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceMethod
import ru.mirefen.mobile.appatomnew.domain.entity.InvoiceStatus

/**
 * Arguments are positional: invoiceMethod first, then invoiceResultText, matching InvoiceMethod's
 * parameter order.
 */
fun Receipt.SetInvoiceMethodResponse.toInvoiceMethod(): InvoiceMethod {
    return InvoiceMethod(
        this.invoiceMethod, this.invoiceResultText
    )
}

fun Receipt.InvoiceResponse.toInvoiceStatus(): InvoiceStatus {
    return InvoiceStatus(this.invoiceState)
}
