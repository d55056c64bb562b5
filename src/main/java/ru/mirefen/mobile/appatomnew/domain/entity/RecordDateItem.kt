/*
 * One record date, held as a plain string rather than a parsed date.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class RecordDateItem(
    val date: String
)
