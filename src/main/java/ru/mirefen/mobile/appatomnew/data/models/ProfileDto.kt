/*
 * Models a user account record for kotlinx.serialization, mapping its snake_case serialized names
 * onto camelCase Kotlin properties.
 */
package ru.mirefen.mobile.appatomnew.data.models

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.domain.ext.DateSerializer

/**
 * Only the email may be null; created_at stays a raw string, while updated_at is converted to a
 * Date through DateSerializer.
 */
@Serializable
data class ProfileDto(
    val id: Long,
    @SerialName("account_login") val accountLogin: String,
    @SerialName("account_email") val accountEmail: String?,
    @SerialName("account_mphone") val accountPhone: String,
    @SerialName("account_password") val accountPassword: String,
    @SerialName("remember_token") val rememberToken: String,
    @SerialName("created_at") val createdDate: String,
    @SerialName("updated_at") @Serializable(with = DateSerializer::class) val updatedDate: Date,
)
