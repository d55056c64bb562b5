/*
 * Envelope for a server reply with a success flag, an optional payload of type T and error
 * details.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.mirefen.mobile.appatomnew.data.remote.TextMessageResponse

/**
 * dbg is transient, so serialization skips it and it keeps its null default.
 */
@Serializable
data class DataResponse<T>(
    val result: Boolean,
    val data: T?,
    var errorCode: Int?,
    var errorText: String?,
    override var message: String?,
    @Transient
    val dbg: DBG? = null
) : TextMessageResponse()
