/*
 * Holds a serializable payment order reply: success flag, message, code and status.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentOrderResponse(
    val result: Boolean,
    val message: String,
    val code: String,
    val status: String
)
