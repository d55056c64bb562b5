/*
 * Holder of an invoice status string; status is mutable, so equality follows its current value.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class InvoiceStatus(
    var status: String
)
