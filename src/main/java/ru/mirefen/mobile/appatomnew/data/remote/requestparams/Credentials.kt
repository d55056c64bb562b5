/*
 * Login request body that overrides RequestBaseParams' osType and version with fixed defaults,
 * which callers may replace.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class Credentials(
    val login: String,
    val password: String,
    override val osType: String = "android",
    override val version: String = "6.6.0",
) : RequestBaseParams()
