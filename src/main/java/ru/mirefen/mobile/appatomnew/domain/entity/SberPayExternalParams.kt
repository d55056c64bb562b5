/*
 * Holds one bank invoice id as a string; equality compares it.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class SberPayExternalParams(
    val bankInvoiceId: String
)
