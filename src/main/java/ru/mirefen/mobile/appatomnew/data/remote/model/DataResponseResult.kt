/*
 * Mutable request outcome that defaults to success and can be reset in place to a fixed
 * server-error state.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import ru.mirefen.mobile.appatomnew.domain.repository.ErrorRepository

data class DataResponseResult<T>(
    var result: Boolean = true,
    var data: T? = null,
    var errorCode: Int? = null,
    var errorText: String? = null,
    var httpStatusCode: Int? = null
) : ErrorRepository {

    /**
     * A null errorCode yields an empty string, while 404 yields "404".
     */
    fun errorCode(): String = errorCode?.toString() ?: ""
    /**
     * Overwrites this object's own fields rather than returning a new result.
     */
    override fun showBaseError() {
        result = false
        data = null
        errorCode = 500
        errorText =
            "На сервере возникли неполадки, но скоро мы все исправим. Пожалуйста, попробуйте позднее"
    }

}
