/*
 * Kotlinx-serializable request body for email confirmation, carrying login, password, email and
 * the code sent under the key mail_code.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class UserConfirmEmailRequest(
    val login: String,
    val password: String,
    val email: String,
    @SerialName("mail_code") val mailCode: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
