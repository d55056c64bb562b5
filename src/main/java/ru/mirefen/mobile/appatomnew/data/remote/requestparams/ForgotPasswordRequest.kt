/*
 * Request body for a forgotten-password call: it sends the login, and the osType and version
 * fields from RequestBaseParams default to android and 6.6.0.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class ForgotPasswordRequest(
    val login: String,
    override var osType: String = "android",
    override var version: String = "6.6.0"
): RequestBaseParams()
