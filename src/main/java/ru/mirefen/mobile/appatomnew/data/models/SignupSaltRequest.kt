/*
 * Serializable request carrying a phone number; osType and version override RequestBaseParams and
 * default to fixed values.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class SignupSaltRequest(
    val phone: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
