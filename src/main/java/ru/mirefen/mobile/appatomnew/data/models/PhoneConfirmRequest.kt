/*
 * Serializable request body that sends a new phone number with its confirmation code, plus osType
 * and version defaults overriding RequestBaseParams.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class PhoneConfirmRequest(
    private val newtel: String,
    private val code: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
