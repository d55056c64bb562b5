/*
 * Serializable payment gateway entry that pairs a code string with a name string.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentGatewayDto(
    val code: String,
    val name: String
)
