/*
 * Serializable pair of place and link; both keys are required when decoding.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CameraLinkDto(val place: String, val link: String)
