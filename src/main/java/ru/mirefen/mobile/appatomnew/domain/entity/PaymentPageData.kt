/*
 * Carries the payment page link as one immutable string.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class PaymentPageData(
    val paymentLink: String
)
