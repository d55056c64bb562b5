/*
 * Value holder of one payment link string; equality compares the link.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class CRData(
    val paymentLink: String
)
