/*
 * Carries an optional error code and text, with value equality over both; either may be null.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class LsTechnicalIssue(
    private val errorCode: Int? = null,
    val errorText: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LsTechnicalIssue) return false

        if (errorCode != other.errorCode) return false
        if (errorText != other.errorText) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an issue with neither value hashes to 31 * 0 + 0 = 0.
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LsTechnicalIssue(errorCode=$errorCode, errorText=$errorText)"
    }
}
