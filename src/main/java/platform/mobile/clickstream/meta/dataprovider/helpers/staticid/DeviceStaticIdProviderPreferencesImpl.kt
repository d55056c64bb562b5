/*
 * Persists the device static ID in a private SharedPreferences file. The file is opened lazily on
 * the first save or read, so constructing this class does no disk work. A read returns an empty
 * string when nothing has been saved yet.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid

import android.content.Context
import android.content.SharedPreferences

internal class DeviceStaticIdProviderPreferencesImpl(context: Context) :
    DeviceStaticIdProviderPreferences {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls open the preferences only
     * once.
     */
    private val preferencesLazy = lazy { openPreferences(context) }

    override fun saveDeviceStaticId(newDeviceStaticId: String) {
        // apply() writes to disk asynchronously, but the in-memory value is visible to
        // getDeviceStaticId straight away.
        preferencesLazy.value
            .edit()
            .putString(KEY_DEVICE_STATIC_ID, newDeviceStaticId)
            .apply()
    }

    override fun getDeviceStaticId(): String {
        // orEmpty turns a null from getString into an empty string, which
        // DeviceStaticIdProviderWrapperImpl treats as no stored ID.
        return preferencesLazy.value
            .getString(KEY_DEVICE_STATIC_ID, "")
            .orEmpty()
    }

    companion object {
        private const val PREFERENCES_NAME = "device_static_id_provider_prefs"
        private const val KEY_DEVICE_STATIC_ID = "device_static_id"

        private fun openPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE,
        )
    }

}
