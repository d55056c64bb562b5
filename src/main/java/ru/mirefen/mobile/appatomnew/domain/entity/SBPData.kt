/*
 * Carries one payment link string; equality compares the link.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class SBPData(
    val paymentLink: String
)
