/*
 * Wraps a push token in a serializable request body, with osType and version defaulted.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * fcmToken is serialized under the key device_code.
 */
@Serializable
data class AccountPushToken(
    @SerialName("device_code")
    val fcmToken: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
