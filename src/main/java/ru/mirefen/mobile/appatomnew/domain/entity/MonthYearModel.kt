/*
 * Wraps a one-based month index and a year string, and derives Russian month names in three
 * grammatical cases from the index.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.domain.ext.monthNominativeName

data class MonthYearModel(
    val monthIndex: Int,
    val year: String
) {

    val formattedMonth get() = monthNominativeName(monthIndex)

    /**
     * Maps 1–12 to the prepositional form, e.g. 3 gives "Марте"; any other index yields an empty
     * string.
     */
    val monthNamePrepositional get() = when(monthIndex) {
        1 -> "Январе"
        2 -> "Феврале"
        3 -> "Марте"
        4 -> "Апреле"
        5 -> "Мае"
        6 -> "Июне"
        7 -> "Июле"
        8 -> "Августе"
        9 -> "Сентябре"
        10 -> "Октябре"
        11 -> "Ноябре"
        12 -> "Декабре"
        else -> ""
    }

    /**
     * Genitive form, with the same 1–12 range and the same empty-string fallback.
     */
    val monthNameGenitive get() = when(monthIndex) {
        1 -> "Января"
        2 -> "Февраля"
        3 -> "Марта"
        4 -> "Апреля"
        5 -> "Мая"
        6 -> "Июня"
        7 -> "Июля"
        8 -> "Августа"
        9 -> "Сентября"
        10 -> "Октября"
        11 -> "Ноября"
        12 -> "Декабря"
        else -> ""
    }
}
