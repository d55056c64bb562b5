/*
 * Caches the data partition's total size as a string in its own private SharedPreferences file.
 * DiskSizeProvider reads it before computing.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

internal class DiskSizePreferences(private val context: Context) {

    /**
     * The lazy delegate opens the preferences file on the first get or set rather than at
     * construction.
     */
    private val preferences by lazy { getPreferences(this) }

    fun getDiskSize(): String {
        // An empty result means no size has been cached yet.
        return preferences.getString(DISK_SIZE_KEY, "") ?: ""
    }

    @SuppressLint("ApplySharedPref")
    fun setDiskSize(diskSize: String) {
        preferences.edit().putString(DISK_SIZE_KEY, diskSize).apply()
    }

    private companion object {
        private const val PREFS_NAME = "clickstream_prefs_disk_size"

        private const val DISK_SIZE_KEY = "disk_size"

        /**
         * The file is reached through the instance's context, since the companion has no context
         * of its own.
         */
        private fun getPreferences(preferences: DiskSizePreferences): SharedPreferences {
            return preferences.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

}
