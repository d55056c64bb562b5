package platform.mobile.clickstream.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtils {
    private val russianLocale = Locale("RU")

    fun formatMillis(millis: Long): String {
    return formatDate(Date(millis))
}

    fun formatDate(date: Date): String {
        // SimpleDateFormat не позволяет задавать двоеточие в таймзоне
        val currentTimeStr =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", russianLocale).format(date)

        val sb = StringBuilder(currentTimeStr)
        sb.insert(sb.length -2, ":")
        return sb.toString()
    }

    fun formatNow(): String {
        return formatDate(Calendar.getInstance().time)
    }

    /**
     * Time, measured in milliseconds.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Returns the current value of the most precise available system timer, in nanoseconds.
     *
     * This method can only be used to measure elapsed time and is not related to any other notion of system or wall-clock time.
     * The value returned represents nanoseconds since some fixed but arbitrary origin time (perhaps in the future, so values may be negative).
     * The same origin is used by all invocations of this method in an instance of a Java virtual machine; other virtual machine instances are likely to use a different origin.
     */
    fun nanoTime(): Long = System.nanoTime()

}
