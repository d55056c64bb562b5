/*
 * Stores two launch-tracking values in a private SharedPreferences file. One is a launched flag
 * that defaults to false; the other is the last recorded version name, which defaults to "".
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

internal class FirstLaunchPreferences(
    private val context: Context
) {

    /**
     * The lazy delegate opens the file on first access, not in the constructor.
     */
    private val preferences by lazy { getPreferences(this) }

    fun hasAlreadyLaunched(): Boolean {
        // The value stays false until setAlreadyLaunched(true) has been applied.
        return preferences.getBoolean(ALREADY_HAVE_FIRST_LAUNCH_KEY, false)
    }

    fun getRememberedVersion(): String {
        // An empty string means no version has been recorded, so any non-empty current version
        // counts as changed.
        return preferences.getString(REMEMBER_VERSION_KEY, "") ?: ""
    }

    @SuppressLint("ApplySharedPref")
    fun setAlreadyLaunched(firstLaunch:Boolean) {
        // apply() makes the value visible to later reads at once and writes it to disk
        // asynchronously.
        preferences.edit().putBoolean(ALREADY_HAVE_FIRST_LAUNCH_KEY, firstLaunch).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun setRememberedVersion(version: String) {
        preferences.edit().putString(REMEMBER_VERSION_KEY, version).apply()
    }


    private companion object {
        private const val PREFS_NAME = "clickstream_prefs_is_first_launch"

        private const val ALREADY_HAVE_FIRST_LAUNCH_KEY =  "already_have_first_launch"
        private const val REMEMBER_VERSION_KEY =  "remember_version"

        /**
         * The file is reached through the instance's context, since the companion holds no
         * context.
         */
        private fun getPreferences(preferences: FirstLaunchPreferences): SharedPreferences {
            return preferences.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

}
