/*
 * Serializable request body that pairs an ls value with a date string.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * The osType and version overrides of RequestBaseParams default to fixed values.
 */
@Serializable
data class LsDateRequest(
    val ls: String,
    val date: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
