/*
 * Serializable request body for a recurrent payment link, with every field, amount and day
 * included, held as a string.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable

@Serializable
data class RecurrentPaymentLinkBody(
    val ls:String,
    val merchant:String,
    val uslCodeInBilling:String,
    val maxAmount:String,
    val dayPay:String,
    val email:String,
    val phone:String
)
