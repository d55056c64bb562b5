/*
 * Serializable form body holding contact details, a message, a theme and FileDto attachments;
 * fullName is sent under the key fio.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackFormBody(
    val ls: String,
    val email: String,
    val address: String,
    @SerialName("fio")
    val fullName: String,
    val message: String,
    val phone: String,
    val theme: String,
    val files: List<FileDto>
)
