/*
 * Pairs a theme id with its text, and toString returns only the text.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class QuestionTheme(
        val id: String,
        val theme: String
){
    override fun toString(): String  = theme

    companion object
}
