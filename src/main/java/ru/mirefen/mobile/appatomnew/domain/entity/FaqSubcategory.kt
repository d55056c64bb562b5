/*
 * A list Item holding one FAQ question, its answer and a branch id. The fields are private and
 * read only through getters, and equality and hashing cover all three.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class FaqSubcategory(
    private val question: String,
    private val answer: String,
    private val branchId: Int
) : Item {
    /**
     * These getters are the only way to read the private fields, so instances cannot be changed
     * after construction.
     */
    fun getQuestion(): String {
        return this.question
    }

    fun getAnswer(): String {
        return this.answer
    }

    fun getBranchId(): Int {
        return this.branchId
    }

    /**
     * Two entries are equal only when question, answer and branchId all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqSubcategory) return false

        if (question != other.question) return false
        if (answer != other.answer) return false
        if (branchId != other.branchId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        result = 31 * result + branchId.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaqSubcategory(question=$question, answer=$answer, branchId=$branchId)"
    }


}
