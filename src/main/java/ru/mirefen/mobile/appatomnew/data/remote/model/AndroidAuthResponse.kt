/*
 * Carries an Android auth reply as three strings, decoded via kotlinx.serialization.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails if any field is absent or null.
 */
@Serializable
data class AndroidAuthResponse(
    val result: String,
    val errorCode: String,
    val errorText: String,
)
