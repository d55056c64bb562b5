/*
 * Loads the native crashpad-api library on demand. It returns false and logs an error, rather than
 * throwing, when any Throwable occurs.
 */
package platform.mobile.clickstream.utils

import platform.mobile.clickstream.log.ClkstrLogger

/**
 * Singleton, которая загружает системные библиотеки
 *
 */
object SystemLibraryLoader {

    fun loadCrashpadLibrary(): Boolean {
        return try {
            System.loadLibrary("crashpad-api")
            return true
        } catch (t: Throwable) {
            ClkstrLogger.logError("SystemLibraryLoader", "Не получилось загрузить crashpad-api")
            return false
        }
    }
}
