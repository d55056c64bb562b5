/*
 * Holds the kotlinx.serialization models for a support service: feedback requests sent with or
 * without authorization, the reply to a feedback request, file payloads, issue records with their
 * attached and answer files, and question themes. Both request classes extend RequestBaseParams
 * and give osType and version default values, so callers can leave them out. SerialName
 * annotations map the Kotlin property names onto the wire keys.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

class Support {

    /**
     * phone, number and files are var, so they can be reassigned after construction; bannerId
     * defaults to null.
     */
    @Serializable
    data class SupportFeedbackRequest(
        @SerialName("fio")
        val fullName: String,
        val address: String,
        val email: String,
        var phone: String,
        val message: String,
        val theme: String,
        @SerialName("ls")
        var number: String,
        var files: List<SupportFile>,
        @SerialName("banner_id")
        val bannerId: String? = null,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

    @Serializable
    data class SupportFeedbackResponse(
        val result: Boolean,
        val message: String?,
        val errorCode: Int?,
        val errorText: String?
    )

    @Serializable
    data class SupportFile(
        val name: String,
        val data: String
    )

    /**
     * Differs from SupportFeedbackRequest by carrying a required branchId in place of the optional
     * bannerId.
     */
    @Serializable
    data class SupportFeedbackNoAuthRequest(
        @SerialName("fio")
        val fullName: String,
        val address: String,
        val email: String,
        var phone: String,
        val message: String,
        val theme: String,
        @SerialName("ls")
        var number: String,
        var files: List<SupportFile>,
        var branchId: String,
        override val osType: String = "android",
        override val version: String = "6.6.0"
    ) : RequestBaseParams()

    /**
     * statusInt keeps the raw numeric status_id, and the nullable answer is read from the "text"
     * key.
     */
    @Serializable
    data class IssueDto(
        val id: String,
        val date: String,
        val num: String,
        val theme: String,
        val comment: String,
        @SerialName("text")
        val answer: String?,
        @SerialName("status_id")
        val statusInt: Int,
        val files: List<IssueFileDto>,
        @SerialName("answer_files")
        val answerFiles: List<IssueFileDto>,
    )

    @Serializable
    data class IssueFileDto(
        val id: String,
        val size: Long,
        val name: String,
        @SerialName("type")
        val typeStr: String?,
    ) {
        // Keeps the part before the first slash, so "image/png" gives "image"; a value with no
        // slash comes back whole, and a null typeStr gives "".
        val type: String
            get() = typeStr?.substringBefore('/') ?: ""

        // Prints the derived type instead of the raw typeStr.
        override fun toString(): String =
            "IssueFile(id=$id, size=$size, name=$name, type=$type)"
    }

    @Serializable
    data class QuestionThemeDto(
        val id: String,
        val theme: String,
    )

    data class IssueFileLinkHolder(
        val link: String
    )
}
