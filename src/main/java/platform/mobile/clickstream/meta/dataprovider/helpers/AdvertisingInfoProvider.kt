/*
 * Returns an advertising identifier only when the settings manager reports verbose mode. It tries
 * Google Play Services first and a Huawei identifier client second. Every failure path, including
 * a null id, collapses to an empty string, so callers never receive null.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.log.ClkstrLogger

internal class AdvertisingInfoProvider(
    private val context: Context,
    private val settingsManager: SettingsManager
) {
    private fun isGmsAvailable(): Boolean {
        val result: Int =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }

    fun getAdvertisingId(): String {
        // When verbose mode is off, neither identifier service is contacted and the result is "".
        if (!settingsManager.isVerbose()) return ""

        return try {
            if (isGmsAvailable()) {
                // A null id from the client becomes "", the same value as an unavailable service.
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            } else {
                // Fall back to Huawei Mobile Services when Google Play Services are missing
                if (isHuaweiAdsAvailable()) {
                    com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            // Any exception from either client is logged and turned into "".
            ClkstrLogger.logErrorWithThrowable(
                TAG,
                "Can`t get advertising id", e
            )
            ""
        }
    }

    companion object {
        private const val TAG = "AdvertisingInfoProvider"

        /**
         * Presence of the Huawei library is detected by loading a class by name, and
         * ClassNotFoundException means it is absent.
         */
        fun isHuaweiAdsAvailable(): Boolean {
            return try {
                Class.forName("com.huawei.hms.ads.identifier.HuaweiAdvertisingIdClient")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }
}
