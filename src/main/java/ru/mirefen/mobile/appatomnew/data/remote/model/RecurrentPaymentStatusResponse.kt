/*
 * A serializable recurring-payment status, where errorCode and errorText default to null when the
 * payload omits them.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RecurrentPaymentStatusResponse(
    val result: Boolean,
    val isActive: Int,
    val maxAmount: Int?,
    val dayPay: Int?,
    val errorCode: Int? = null,
    val errorText: String? = null
)
