/*
 * Serializable request body carrying phoneMail, optional type and code, and the defaulted platform
 * fields of RequestBaseParams.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class CodeSendRequest(
    private val type: String?,
    private val phoneMail: String,
    private val system: String = "android",
    private val code: String?,
    override val osType: String = "android",
    override val version: String = "6.6.0"
): RequestBaseParams()
