/*
 * Wraps a serialized list of Support.QuestionThemeDto items in a single themes field.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemesResponse(
    val themes: List<Support.QuestionThemeDto>
)
