/*
 * Serializable body carrying ls, an Int service and an id with a list of FieldValueDto values; it
 * extends no base class, so it carries no osType or version.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.models.FieldValueDto

@Serializable
data class UserFormBody(
    val ls: String,
    val service: Int,
    val id: String,
    val fields: List<FieldValueDto>
)
