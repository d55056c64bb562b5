/*
 * A process-wide singleton that returns the device's last known location. It needs fine or coarse
 * location permission, and returns null without it. Providers are tried in the order GPS, network,
 * passive. A fetched location is reused for ten further calls before the next fetch.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import platform.mobile.clickstream.log.ClkstrLogger

internal object LocationProvider {

    /**
     * Both fields are shared by every caller of the singleton.
     */
    private var lastLocation: Location? = null
    private var callCount = 0

    @SuppressLint("MissingPermission")
    private fun fetchLocation(context: Context): Location? {
        // The system service and permission checks go through the application context.
        val context = context.applicationContext
        return try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            if (locationManager != null && (hasPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION))
            ) {
                // The first enabled provider with a non-null fix wins; a disabled provider or one
                // without a fix falls through to the next.
                getLocationFromProvider(locationManager, LocationManager.GPS_PROVIDER)
                    ?: getLocationFromProvider(locationManager, LocationManager.NETWORK_PROVIDER)
                    ?: getLocationFromProvider(locationManager, LocationManager.PASSIVE_PROVIDER)
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception, such as a SecurityException, is logged and produces null.
            ClkstrLogger.logErrorWithThrowable("LocationProvider", "Ошибка получения локации пользователя", e)
            null
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocationFromProvider(manager: LocationManager, provider: String): Location? {
        return if (manager.isProviderEnabled(provider)) {
            // Returns the provider's cached fix without requesting a fresh one, so the value may
            // be null or stale.
            manager.getLastKnownLocation(provider)
        } else {
            null
        }
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun getLocation(context: Context): Location? {
        // Example: a fetch sets callCount to 0, and the next ten calls return the cache while
        // callCount rises to 10; the eleventh call after the fetch fetches again. A null result is
        // never reused, so a fetch is attempted on every call while lastLocation is null.
        return if (callCount < 10 && lastLocation != null) {
            ++callCount
            lastLocation
        } else {
            callCount = 0
            lastLocation = fetchLocation(context)
            lastLocation
        }
    }

}
