/*
 * Reports a first launch and app version changes, using flags kept in FirstLaunchPreferences. The
 * current version name comes from PackageManager through the API-level-appropriate call. Example:
 * on a first run at 1.0, isFirstLaunch returns true and stores 1.0, and isVersionChanged then
 * returns false until the app reports 1.1.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import platform.mobile.clickstream.log.ClkstrLogger

internal class FirstLaunchDataProvider(
    private val context: Context,
    private val prefs: FirstLaunchPreferences
) {
   /**
    * Compares the current version name with the stored one. On a difference it stores the new name
    * and returns true, so each new version reports true on one call only.
    */
   private fun detectVersionChange(): Boolean {
        val currentVersion = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                ).versionName ?: ""
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            }
        } catch (e: Exception) {
            ClkstrLogger.logErrorWithThrowable(
                TAG, "Can`t collect version name info", e
            )
            ""
        }
        val storedVersion = prefs.getRememberedVersion()

        // When the version name is unavailable, the result is false and the stored version is left
        // unchanged.
        if (currentVersion.isEmpty()) return false

        return if (currentVersion != storedVersion) {
            prefs.setRememberedVersion(currentVersion)
            true
        } else false
    }

    fun isFirstLaunch(): Boolean {
        // The value is true when an earlier launch has been recorded, despite the variable name.
        val firstLaunch = prefs.hasAlreadyLaunched()
        if (!firstLaunch) {
            prefs.setAlreadyLaunched(true)
            // Records the current version on the first launch, so a later isVersionChanged does
            // not report the initial install as a change. The returned value is ignored.
            this.detectVersionChange()
        }
        return !firstLaunch
    }

    /**
     * Each call can overwrite the stored version, so a second call within the same version returns
     * false.
     */
    fun isVersionChanged(): Boolean {
        return detectVersionChange()
    }

    private companion object {
        private const val TAG = "FirstLaunchDataProvider"
    }

}
