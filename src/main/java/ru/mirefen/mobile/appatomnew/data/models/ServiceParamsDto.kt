/*
 * Serializable model of three optional flags, each null when absent from the data.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ServiceParamsDto(
    val services: Boolean? = null,
    val counters: Boolean? = null,
    val payments: Boolean? = null
)
