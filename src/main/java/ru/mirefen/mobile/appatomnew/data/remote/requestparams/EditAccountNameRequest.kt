/*
 * Serializable request pairing an ls value with lsName, which is sent under the key ls_name;
 * osType and version override RequestBaseParams properties with fixed defaults.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class EditAccountNameRequest(
    val ls: String,
    @SerialName("ls_name")
    val lsName: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
