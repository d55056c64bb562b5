/*
 * Holds an order number and order ID, serialized under their property names.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentOrderBody(
    private val orderNumber: String,
    private val orderId: String,
)
