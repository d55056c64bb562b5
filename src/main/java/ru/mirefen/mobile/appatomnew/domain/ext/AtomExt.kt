/*
 * Helpers that build and reformat date-time strings, convert between kopeck and ruble amounts,
 * pick Russian plural forms for seconds, strip phone numbers, check emails, poll a condition from
 * a coroutine, and derive an MD5-based code from an SData value. None of the functions keeps state
 * or depends on another being called first. The builders of "now" strings take the date from
 * LocalDate.now() and the clock time from a separate LocalTime.now() call, then print
 * LocalDateTime.toString() in ISO-8601 form. The SimpleDateFormat-based functions get their locale
 * from getRuLocale.
 */
package ru.mirefen.mobile.appatomnew.domain.ext

import android.annotation.SuppressLint
import android.util.Patterns
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import ru.mirefen.mobile.appatomnew.domain.entity.SData

/**
 * Reads the text as day, month and year split on '/' or, failing that, on '.', and joins that date
 * with the current local clock time; an empty string gives "". Text with neither separator yields
 * an empty list, so indexing it throws, and non-numeric parts make toInt throw
 * NumberFormatException.
 */
fun String.parseDotSlashDateNow(): String {
	val date = if (isEmpty()) {
		""
	} else {
		val startString = if (contains("/")) {
			split("/")
		} else if (contains(".")) {
			split(".")
		} else {
			listOf()
		}

		val dayOfMonth = startString[0].toInt()
		val month = startString[1].toInt()
		val year = startString[2].toInt()
		val time = LocalTime.now()

		// This return leaves the function directly, so the outer date value is used only for the
		// empty case.
		return LocalDateTime.of(
			year,
			month,
			dayOfMonth,
			time.hour,
			time.minute,
			time.second,
			time.nano,
		).toString()
	}

	return date
}

/**
 * Joins today's date with the current clock time; LocalDateTime.toString omits zero seconds and
 * nanoseconds and prints fractions in groups of three digits.
 */
fun currentDateTimeString(): String {
	val currentDate = LocalDate.now()
	val currentDayOfMonth = currentDate.dayOfMonth
	val currentMonth = currentDate.month
	val currentYear = currentDate.year
	val time = LocalTime.now()

	return LocalDateTime.of(
		currentYear,
		currentMonth,
		currentDayOfMonth,
		time.hour,
		time.minute,
		time.second,
		time.nano,
	).toString()
}

fun oneYearAgoDateTimeString(): String{
	val currentDate = LocalDate.now()
	// minusYears keeps the month and clamps February 29 to February 28, so day and year here stay
	// valid together with today's month.
	val dayOfMonthOneYearAgo = currentDate.minusYears(1).dayOfMonth
	val monthOneYearAgo = currentDate.month
	val yearOneYearAgo = currentDate.minusYears(1).year
	val time = LocalTime.now()

	return LocalDateTime.of(
		yearOneYearAgo,
		monthOneYearAgo,
		dayOfMonthOneYearAgo,
		time.hour,
		time.minute,
		time.second,
		time.nano,
	).toString()
}

/**
 * Expects ISO local date-time text such as the builders above produce; anything else makes
 * LocalDateTime.parse throw DateTimeParseException.
 */
fun String.formatDateTimeWithPattern(pattern: String): String {
	val dateTime = LocalDateTime.parse(this)

	val formatter = DateTimeFormatter.ofPattern(pattern)

	val parsedString = dateTime.format(formatter)

	return parsedString.toString()
}

// UTC timezone todayUtc
fun todayUtc(): LocalDate = LocalDate.now(ZoneId.of("UTC"))

fun lastYearDateTimeString(): String{
	val currentDate = LocalDate.now()
	val dayOfMonthLastYear = currentDate.minusYears(1).dayOfMonth
	val monthLastYear = currentDate.month
	val yearLastYear = currentDate.minusYears(1).year
	val time = LocalTime.now()

	return LocalDateTime.of(
		yearLastYear,
		monthLastYear,
		dayOfMonthLastYear,
		time.hour,
		time.minute,
		time.second,
		time.nano,
	).toString()
}

fun nowDateTimeString(): String {
	val currentDate = LocalDate.now()
	val dayOfMonthNow = currentDate.dayOfMonth
	val monthNow = currentDate.month
	val yearNow = currentDate.year
	val time = LocalTime.now()

	return LocalDateTime.of(
		yearNow,
		monthNow,
		dayOfMonthNow,
		time.hour,
		time.minute,
		time.second,
		time.nano,
	).toString()
}

/**
 * Parses a millisecond timestamp without a zone in the default time zone, moves it to day 1 of the
 * same month and prints dd.MM.yyyy; null gives "" and unparseable text makes parse throw
 * ParseException.
 */
@SuppressLint("SimpleDateFormat")
fun firstOfMonthDotDate(isoDate: String?): String {
	if (isoDate != null) {
		val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", getRuLocale())
		val calendar = Calendar.getInstance()
		calendar.time = simpleDateFormat.parse(isoDate)
		calendar[Calendar.DAY_OF_MONTH] = 1

		return SimpleDateFormat("dd.MM.yyyy", getRuLocale()).format(calendar.time)
	}

	return ""
}

/**
 * Suspends before each check, so the first check runs only after one delay; it stops at the first
 * true result or after 1000 checks and returns the same way in both cases.
 */
suspend fun repeatCheckWithDelay(delayMillis: Long, check: () -> Boolean) {
	for (i in 1..1000) {
		delay(delayMillis)

		if (check()) break
	}
}

/**
 * Removes '+', whitespace, parentheses and hyphens, keeping digits and any other characters as
 * they are.
 */
fun String.normalizePhoneNumber(): String {
	return this
		.replace("+", "")
		.replace(Regex("\\s+"), "")
		.replace("(", "")
		.replace(")", "")
		.replace("-", "")
		.replace("-", "")
}

fun formatRussianMonthYear(string: String): String {
	val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", getRuLocale())
	// On ParseException the trace is printed and the input comes back unchanged instead of a month
	// and year.
	return try {
		val date = inputFormat.parse(string)
		val calendar = Calendar.getInstance()
		val monthNames = arrayOf(
			"январь", "февраль", "март", "апрель", "май", "июнь",
			"июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь",
		)
		calendar.time = date
		// Calendar.MONTH is zero-based, so it indexes the twelve-entry array directly.
		var monthName = monthNames[calendar[Calendar.MONTH]]
		if (monthName.isNotEmpty()) {
			monthName = monthName[0].toString().uppercase(Locale.ROOT) + monthName.substring(1)
		}
		val year = calendar[Calendar.YEAR]
		monthName + " " + year
	} catch (e: ParseException) {
		e.printStackTrace()
		string
	}
}

/**
 * A result of 0 gives "", 21 and 121 give "21 секунду" and "121 секунду", and 12 and 112 give
 * "12 секунд" and "112 секунд".
 */
fun formatRussianSeconds(milliseconds: Long): String {
	// Integer division drops the milliseconds, so 1999 gives 1 second.
	val seconds = milliseconds / 1000
	var endWord = ""
	// Single-digit counts pick the form from the value itself, and 0 matches no branch, which
	// leaves endWord empty. Longer counts use "секунд" when the last two digits are 11 to 14 and
	// otherwise go by the last digit.
	when (seconds.toString().length) {
		1 -> when (seconds.toInt()) {
			1 -> endWord = "секунду"
			2, 3, 4 -> endWord = "секунды"
			5, 6, 7, 8, 9 -> endWord = "секунд"
		}
		else -> if (seconds % 100 in 11..14) {
			endWord = "секунд"
		} else {
			when (seconds.toInt() % 10) {
				1 -> endWord = "секунду"
				2, 3, 4 -> endWord = "секунды"
				else -> endWord = "секунд"
			}
		}
	}
	return if (endWord.isNotEmpty()) "%d $endWord".format((seconds)) else ""
}

fun String.isValidEmail(): Boolean {
	// Both the blank check and Android's EMAIL_ADDRESS pattern see the trimmed text, so
	// surrounding spaces are accepted.
	return trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()
}

fun SData.digestDataCode(): String {

	val digestNumMin: Int
	val digestNumMax: Int

	// searching of code limits of string data
	var checkNumber = false
	var firstCheckNumber = -1
	var lastCheckNumber = 0
	// The first digit only sets checkNumber, the second becomes the start index, and the next
	// digit of 5 or more becomes the length. For "a12x7bcdefg", '1' is passed over, '2' gives
	// start 2 and '7' gives length 7.
	for (it in value) {
		if (it.isDigit() && it.toString().toInt() in 0..9) {
			if (!checkNumber) {
				checkNumber = true
			} else if (firstCheckNumber == -1) {
				firstCheckNumber = it.toString().toInt()
			} else if (it.toString().toInt() >= 5) {
				lastCheckNumber = it.toString().toInt()
				break
			}
		}
	}

	digestNumMin = firstCheckNumber
	digestNumMax = lastCheckNumber

	// Without a second digit, or without a later digit of 5 or more, the result is "".
	val digestCode = if (digestNumMin >= 0 && digestNumMax > 0) {
		// With start 2 and length 7 this takes characters 2 to 8; substring throws if value is
		// shorter than start plus length.
		val stringForDigest = value.substring(digestNumMin, (digestNumMin + digestNumMax))

		// digest to md5 hash code
		val md5Value = MessageDigest.getInstance("MD5")

		// The digest is printed as 32 lowercase hex characters, with padStart restoring leading
		// zeros that BigInteger drops. Those characters, not the raw digest bytes, are
		// Base64-encoded, which gives 44 characters.
		Base64.getEncoder().encodeToString(
			BigInteger(1, md5Value.digest(
				stringForDigest.toByteArray(Charsets.UTF_8)
			)).toString(16).padStart(32, '0').toByteArray()
		)
	} else {
		""
	}

	return digestCode
}

/**
 * Reads ISO local date-time text as UTC, so the date part of the instant string is the same
 * calendar date, then reorders yyyy-MM-dd into dd.MM.yyyy.
 */
fun String.formatIsoToDotDate(): String = kotlinx.datetime.LocalDateTime
	.parse(this)
	.toInstant(TimeZone.UTC)
	.toString()
	.split("T")[0]
	.split("-")
	.let {
		"${it[2]}.${it[1]}.${it[0]}"
	}

fun kopecksToRubleString(kopecksStr: String?): String {
	// Dividing by 100 always terminates, so divide without a scale does not throw; null or
	// non-numeric text leaves rublesBD null and gives "0.00".
	val rublesBD = kopecksStr?.toBigDecimalOrNull()?.divide(100.toBigDecimal())

	// ROUND_UP rounds away from zero: "12345" gives 123.45, and "1.5" gives 0.015, which becomes
	// 0.02.
	return rublesBD?.setScale(2, BigDecimal.ROUND_UP)?.toString() ?: "0.00"
}

/**
 * Keeps only digits and dots, multiplies by 100 and truncates to a Long: "12.345" gives "1234",
 * and text with no valid number left gives "".
 */
fun String.rubleStringToKopecks() = this
	.replace(Regex("[^\\d.]"), "")
	.toBigDecimalOrNull()
	?.multiply(100.toBigDecimal())
	?.toLong()
	?.toString()
	?: ""

/**
 * A comma is accepted as the decimal separator, and non-numeric text makes the BigDecimal
 * constructor throw; "1234,5" prints "1234.50 ₽", with no grouping because the pattern has none.
 */
fun formatRubleAmount(amountString: String?): String {
	return if (amountString != null) {
		val amountBigDecimal = BigDecimal(amountString.replace(",", "."))

		val decimalFormat = DecimalFormat("#.## ₽").apply {
			minimumFractionDigits = 2
		}

		return decimalFormat.format(amountBigDecimal).replace(",", ".")
	} else {
		"0.00 ₽"
	}
}
