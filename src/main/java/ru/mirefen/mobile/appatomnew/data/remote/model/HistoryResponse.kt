/*
 * Serializable generic wrapper for a paged history reply, with a success flag, paging counts,
 * items and error details.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Paging counts are nullable strings, so callers must null-check and parse them before doing
 * arithmetic.
 */
@Serializable
data class HistoryResponse<T>(
    val result: Boolean,
    val page: String?,
    val pages: String?,
    val rowPerPage: String?,
    val totalRowsCount: String?,
    val data: List<T>?,

    val errorCode: Int?,
    val errorText: String?
)
