package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Тело запроса статуса уведомлений.
 */
@Serializable
data class NotificationStatusRequest(
    val ls: String,
    val stackId: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
