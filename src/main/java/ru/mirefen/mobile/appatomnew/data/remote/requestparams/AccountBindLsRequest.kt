/*
 * Request body for binding an account number, extending RequestBaseParams.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * balanceOrSurname is sent under the key "amount", and skipConfirm, lacking a SerialName, is sent
 * under its property name.
 */
@Serializable
data class AccountBindLsRequest(
    @SerialName("ls") val lsNumber: String,
    @SerialName("amount") val balanceOrSurname: String?,
    @SerialName("ls_name") var lsName: String = "",
    var skipConfirm: Boolean = false,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
