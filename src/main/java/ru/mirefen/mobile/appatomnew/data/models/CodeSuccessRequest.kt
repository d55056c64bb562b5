/*
 * Serializable request body carrying a phone, a code and two password strings, with osType and
 * version overriding RequestBaseParams members and defaulting when omitted.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class CodeSuccessRequest(
    val phone: String,
    val code: String,
    val password1: String,
    val password2: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
