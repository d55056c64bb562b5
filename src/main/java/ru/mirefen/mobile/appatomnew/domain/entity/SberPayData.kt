/*
 * Immutable value grouping an order number, external params and merchant strings.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class SberPayData(
    val externalParams: SberPayExternalParams,
    val orderNo: String,
    val apiKey: String,
    val merchantLogin: String,
)
