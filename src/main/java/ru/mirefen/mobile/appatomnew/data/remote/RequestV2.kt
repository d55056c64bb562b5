/*
 * Serializable parameters with a default OS type of android and a fixed version string.
 */
package ru.mirefen.mobile.appatomnew.data.remote

import kotlinx.serialization.Serializable

/**
 * Unless the serializer's encodeDefaults option is on, fields left at their defaults are left out
 * of the encoded output.
 */
@Serializable
data class RequestV2(
    val osType: String = "android",
    val version: String = "6.6.0"
)
