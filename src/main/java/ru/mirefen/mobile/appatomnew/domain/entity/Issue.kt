/*
 * A list Item for one support issue, holding its metadata, an optional answer, a status code and
 * two file lists. Equality and hashing cover every constructor field. The derived text property is
 * computed again on each read and is what toString prints in place of comment.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import kotlin.text.dropLast
import kotlin.text.substringAfter

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class Issue(
    val id: String,
    val date: String,
    val num: String,
    val theme: String,
    val comment: String,
    val answer: String?,
    val status: Int,
    val files: List<IssueFile>,
    val answerFiles: List<IssueFile>
) : Item {

    /**
     * Takes what follows the first occurrence of the marker and drops its last character. For
     * example, "Тема. Сообщение: Hi." becomes "Hi". With no marker, the whole comment loses its
     * last character.
     */
    val text: String
        get() = comment.substringAfter("Сообщение: ").dropLast(1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Issue) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (num != other.num) return false
        if (theme != other.theme) return false
        if (comment != other.comment) return false
        if (answer != other.answer) return false
        if (status != other.status) return false
        if (files != other.files) return false
        if (answerFiles != other.answerFiles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + num.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + comment.hashCode()
        // A null answer adds 0, so two issues without an answer still hash the same.
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + files.hashCode()
        result = 31 * result + answerFiles.hashCode()
        return result
    }

    /**
     * Prints the derived text rather than the raw comment, and labels the files list as "file".
     */
    override fun toString(): String {
        return "Issue(id=$id, date=$date, num=$num, theme=$theme, text=$text, " +
                "answer=$answer, status=$status, file=$files, answerFiles=$answerFiles)"
    }


}
