/*
 * Serializable request body for the register call, carrying login, password, e-mail and code, with
 * osType and version defaults that override RequestBaseParams.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

@Serializable
data class UserRegistrationRequest(
    private val login: String,
    private val password: String,
    private val email: String,
    private val code: String,
    override val osType: String = "android",
    override val version: String = "6.6.0"
) : RequestBaseParams()
