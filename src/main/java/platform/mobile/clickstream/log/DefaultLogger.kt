/*
 * Logger backed by android.util.Log that writes a message only when its level is in the set
 * resolved once at construction.
 */
package platform.mobile.clickstream.log

import android.util.Log
import platform.mobile.clickstream.log.Logger.LogLevel

internal class DefaultLogger(logLevel: List<Logger.LogLevel> = listOf(Logger.LogLevel.NONE)): Logger {
    /**
     * NONE overrides everything, and ALL expands to INFO, DEBUG, WARNING and ERROR; e.g. [ALL,
     * NONE] logs nothing, [ALL] logs all four, [WARNING] logs only warnings.
     */
    private val levels = if (logLevel.contains(LogLevel.NONE)) {
        listOf()
    } else if (logLevel.contains(LogLevel.ALL)) {
        LogLevel.getAllowedLevels()
    } else {
        logLevel
    }

    override fun warning(tag: String, message: String) {
        if (levels.contains(LogLevel.WARNING)) {
            Log.w(tag, message)
        }
    }

    override fun error(tag: String, message: String, throwable: Throwable?) {
        if (levels.contains(LogLevel.ERROR)) {
            // Uses the two-argument overload when no throwable is given, so no stack trace is
            // attached.
            if (throwable != null) {
                Log.e(tag, message, throwable)
            } else {
                Log.e(tag, message)
            }
        }
    }

    override fun info(tag: String, message: String) {
        if (levels.contains(LogLevel.INFO)) {
            Log.i(tag, message)
        }
    }

    override fun debug(tag: String, message: String) {
        if (levels.contains(LogLevel.DEBUG)) {
            Log.d(tag, message)
        }
    }
}
