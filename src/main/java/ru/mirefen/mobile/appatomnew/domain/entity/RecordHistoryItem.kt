/*
 * Parcelable list Item for one record entry, with helpers that split date strings on spaces and
 * dots.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

@Parcelize
data class RecordHistoryItem(
    val id: String,
    val completion: Boolean,
    val service: String,
    val serviceId: String,
    val branch: String,
    val branchId: String,
    val date: String,
    val code: String,
) : Item, Parcelable {
    /**
     * Reads the parameter, not the date field: its first space-separated token in dd.MM.yyyy form
     * becomes day, month name, year, so month 03 becomes марта. Fewer than three dot parts throws,
     * as does a non-numeric month.
     */
    fun formatDate(date: String): String {
        val formattedDate = date.split(" ")[0]
        val year = formattedDate.split(".")[2]
        val month = monthName(formattedDate.split(".")[1].toInt())
        val day = formattedDate.split(".")[0]
        return "$day $month $year"
    }
    /**
     * Both getters split the date field on spaces; getMonth throws if there is no space.
     */
    fun getDay() : String = date.split(" ")[0]
    fun getMonth() : String = date.split(" ")[1]
    /**
     * Returns the genitive Russian month name for 1 to 12, and an empty string for any other
     * number.
     */
    private fun monthName(month: Int) = when (month) {
        1 -> "января"
        2 -> "февраля"
        3 -> "марта"
        4 -> "апреля"
        5 -> "мая"
        6 -> "июня"
        7 -> "июля"
        8 -> "августа"
        9 -> "сентября"
        10 -> "октября"
        11 -> "ноября"
        12 -> "декабря"
        else -> ""
    }
}
