/*
 * Holds integer flags as a serializable request body, with osType and version defaulted to satisfy
 * RequestBaseParams.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * The hasPoints property is serialized under the key hasServices, so the Kotlin name and the sent
 * name differ.
 */
@Serializable
data class AccountPersonalisation(
    val hasRecord: Int,
    val hasGraph: Int,
    val hasPoll: Int,
    val hasFaq: Int,
    val promo: Int,
    val noelectricity: Int,
    val hasDocs: Int,
    @SerialName("hasServices") val hasPoints: Int,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
