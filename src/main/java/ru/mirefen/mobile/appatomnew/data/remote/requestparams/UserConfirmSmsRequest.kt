/*
 * Serializable request pairing credentials and an email with an SMS code; osType and version
 * override RequestBaseParams and default to android and 6.6.0.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class UserConfirmSmsRequest(
    val login: String,
    val password: String,
    val email: String,
    val sms: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
