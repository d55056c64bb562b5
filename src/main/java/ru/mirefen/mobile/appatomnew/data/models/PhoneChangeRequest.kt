/*
 * Sends newtel and code, with the osType and version overrides from RequestBaseParams.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * The osType and version defaults apply unless a caller passes its own values.
 */
@Serializable
data class PhoneChangeRequest(
    private val newtel: String,
    private val code: String,
    override val osType: String = "android",
    override val version: String = "6.6.0",
) : RequestBaseParams()
