/*
 * A list Item grouping FAQ entries under a numeric id and a name. It has hand-written value
 * equality and hashing over the id, the name and the list.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class FaqCategory(
    val categoryId: Int,
    val categoryName: String,
    val faqItems: List<*>
) : Item {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqCategory) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        // List equality compares elements pairwise in order, so the same entries in a different
        // order make two categories unequal.
        if (faqItems != other.faqItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + faqItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaqCategory(categoryId=$categoryId, categoryName=$categoryName, faqItems=$faqItems)"
    }


}
