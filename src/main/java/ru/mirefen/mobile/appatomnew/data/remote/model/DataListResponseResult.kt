/*
 * Mutable list result that implements ErrorRepository; errorCode() and errorText() turn null into
 * empty strings so callers get text without null checks.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import ru.mirefen.mobile.appatomnew.domain.repository.ErrorRepository

data class DataListResponseResult<T>(
    var success: Boolean = true,
    var data: List<T> = mutableListOf(),
    var errorCode: Int? = null,
    var errorText: String? = null,
    var httpStatusCode: Int? = null
) : ErrorRepository {

    fun errorCode(): String = errorCode?.toString() ?: ""

    fun errorText(): String  = errorText ?: ""

    /**
     * Turns this into a failed, empty result with code 500 and a fixed message; httpStatusCode
     * keeps its previous value.
     */
    override fun showBaseError() {
        success      = false
        data         = mutableListOf()
        errorCode    = 500
        errorText    = "На сервере возникли неполадки, но скоро мы все исправим. Пожалуйста, попробуйте позднее"
    }
}
