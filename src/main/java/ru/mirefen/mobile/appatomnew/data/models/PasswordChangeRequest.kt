/*
 * Serializable password-change request that carries the old and new password and overrides
 * RequestBaseParams' osType and version with fixed default values.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class PasswordChangeRequest(
    val oldpassword: String,
    val newpassword: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
): RequestBaseParams()
