/*
 * Request body that carries one account number under the key "ls", along with the base platform
 * and version fields.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class AccountNumberRequest(
    @SerialName(value = "ls") val ls: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
