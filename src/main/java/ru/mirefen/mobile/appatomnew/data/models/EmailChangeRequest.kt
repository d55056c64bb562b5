package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Модель запроса данных для изменения/добавления Email
 * @param oldemail - старая почта
 * @param newemail - новая почта
 * @param osType - тип телефона
 * @param version - версия приложения
 */
@Serializable
data class EmailChangeRequest(
    val oldemail: String,
    val newemail: String,
    override val osType: String = "android",
    override val version: String = "6.6.0",
) : RequestBaseParams()
