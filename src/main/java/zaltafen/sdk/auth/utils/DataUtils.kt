/*
 * Splits epoch millis into day of year and year, in the default time zone.
 */
package zaltafen.sdk.auth.utils

import java.util.Calendar
import java.util.Date

fun getDayAndYear(longDate: Long): Pair<Int, Int> {
    val instance = Calendar.getInstance()
    instance.time = Date(longDate)
    return Pair(instance[Calendar.DAY_OF_YEAR], instance[Calendar.YEAR])
}
