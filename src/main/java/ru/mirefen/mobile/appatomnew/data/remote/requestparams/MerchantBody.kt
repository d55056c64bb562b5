/*
 * Serializable request body pairing an ls value with a merchant string.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable

@Serializable
data class MerchantBody(
    val ls: String,
    val merchant: String
)
