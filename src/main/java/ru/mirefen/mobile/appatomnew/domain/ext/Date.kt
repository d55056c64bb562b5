/*
 * Maps month numbers 1 to 12 to Russian names in three grammatical forms, with any other number
 * giving "", and prints a Date or a (year, month, day) triple with them.
 */
package ru.mirefen.mobile.appatomnew.domain.ext

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Reads the triple as year, month, day and prints day, genitive month, year, so Triple(y, 3, d)
 * gives "d Марта y".
 */
fun Triple<Int, Int, Int>.formatDateTriple() = this.let {
	"${it.third} ${monthGenitiveName(this.second)} ${this.first}"
}

fun monthGenitiveName(m: Int) = when (m) {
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

fun monthPrepositionalName(m: Int) = when (m) {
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

fun monthNominativeName(m: Int) = when (m) {
	1 -> "Январь"
	2 -> "Февраль"
	3 -> "Март"
	4 -> "Апрель"
	5 -> "Май"
	6 -> "Июнь"
	7 -> "Июль"
	8 -> "Август"
	9 -> "Сентябрь"
	10 -> "Октябрь"
	11 -> "Ноябрь"
	12 -> "Декабрь"
	else -> ""
}

/**
 * Uses the default time zone, while formatDotDate pins GMT, so the two can show different calendar
 * days for the same Date.
 */
fun Date.formatIsoDateTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", getRuLocale()).format(this)

fun Date.formatDotDate(): String = SimpleDateFormat("dd.MM.yyyy", getRuLocale())
	.apply { timeZone = getGmtTimeZone() }
	.format(this)
