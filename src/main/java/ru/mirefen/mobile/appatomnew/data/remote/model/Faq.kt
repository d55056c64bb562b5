/*
 * Describes the FAQ JSON as categories, each holding question-and-answer items, for
 * kotlinx.serialization.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Faq {
    @Serializable
    data class FaqCategoryDto(
        @SerialName("category_id")
        val categoryId: Int,
        @SerialName("category_name")
        val categoryName: String,
        @SerialName("faq")
        val faqItems: List<FaqSubcategoryDto>,
    )

    /**
     * The question property reads the JSON key "quastion". The answer and branchId properties have
     * no SerialName, so their JSON keys are the property names themselves.
     */
    @Serializable
    data class FaqSubcategoryDto(
        @SerialName("quastion")
        val question: String,
        val answer: String,
        val branchId: Int,
    )
}
