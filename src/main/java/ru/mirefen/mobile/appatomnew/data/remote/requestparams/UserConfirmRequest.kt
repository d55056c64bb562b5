/*
 * Holds the login, password, email and sms values for a serializable request, with platform
 * defaults "android" and "2.0".
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Callers may omit osType and version, which override base-class properties and fall back to these
 * defaults.
 */
@Serializable
data class UserConfirmRequest(
    val login: String,
    val password: String,
    val email: String,
    val sms: String,
    override val osType: String = "android",
    override val version: String = "2.0"
) : RequestBaseParams()
