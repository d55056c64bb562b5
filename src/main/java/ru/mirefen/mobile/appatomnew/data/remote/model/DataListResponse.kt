/*
 * Serializable list reply envelope: result marks success, while data, errorCode and errorText
 * default to null when absent.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DataListResponse<T>(
    val result: Boolean,
    val data: List<T>? = null,
    val errorCode: Int? = null,
    val errorText: String? = null
)
