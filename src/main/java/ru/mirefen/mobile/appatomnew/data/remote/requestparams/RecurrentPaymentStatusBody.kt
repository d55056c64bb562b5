/*
 * Serializable body for a recurrent payment status request, keyed by ls and merchant.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable

@Serializable
data class RecurrentPaymentStatusBody(
    val ls: String,
    val merchant: String
)
