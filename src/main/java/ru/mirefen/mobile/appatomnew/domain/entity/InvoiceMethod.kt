/*
 * Pairs a method type with its result text, both private and exposed only through getters.
 * Equality and hashing cover both fields.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class InvoiceMethod(
    private val type: String,
    private val resultText: String
) {
    fun getType(): String {
        return this.type
    }

    fun getResultText(): String {
        return this.resultText
    }

    /**
     * Instances are equal only when both type and resultText match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceMethod) return false

        if (type != other.type) return false
        if (resultText != other.resultText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + resultText.hashCode()
        return result
    }

    override fun toString(): String {
        return "InvoiceMethod(type=$type, resultText=$resultText)"
    }


}
