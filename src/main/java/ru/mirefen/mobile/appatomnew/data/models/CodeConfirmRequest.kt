/*
 * Serializable request body pairing phone and code with RequestBaseParams' osType and version,
 * which default to android and 6.6.0.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class CodeConfirmRequest(
    private val phone: String,
    private val code: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
): RequestBaseParams()
