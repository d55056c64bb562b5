/*
 * Persists a single device id string in a private SharedPreferences file. An empty string means
 * nothing is stored, and DeviceIdProvider takes that as the cue to compute and save an id.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.annotation.SuppressLint
import android.content.Context

internal class DeviceIdPreferences(private val context: Context) {

    private companion object {
        private const val PREFS_NAME = "clickstream_prefs_device_id"
        private const val KEY_DEVICE_ID = "deviceId"
    }

    fun getDeviceId(): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_DEVICE_ID, "") ?: ""
    }

    @SuppressLint("ApplySharedPref")
    fun setDeviceId(deviceId: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
    }
}
