/*
 * One record time, held as a plain string rather than a parsed time.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class RecordTimeItem(
    val time: String
)
