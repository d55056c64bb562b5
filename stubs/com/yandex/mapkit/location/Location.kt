// Stand-in for the map SDK's location service (com.yandex.mapkit.location): a location manager
// that asks the device's own android.location.LocationManager for one fix.
package com.yandex.mapkit.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.yandex.mapkit.geometry.Point

class Location(val position: Point, val accuracy: Double?, val time: Long)

enum class LocationStatus { NOT_AVAILABLE, AVAILABLE, RESET }

interface LocationListener {
    fun onLocationUpdated(location: Location)
    fun onLocationStatusUpdated(locationStatus: LocationStatus)
}

class LocationManager internal constructor(context: Context) {
    private val system =
        context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
    private val pending = mutableMapOf<LocationListener, android.location.LocationListener>()

    /**
     * Hands the last known fix of an enabled provider at once; without one, waits for the next
     * fix of the first enabled provider. With no enabled provider the status is NOT_AVAILABLE.
     */
    @SuppressLint("MissingPermission")
    fun requestSingleUpdate(listener: LocationListener) {
        val providers = system.getProviders(true)
        val last = providers.firstNotNullOfOrNull { system.getLastKnownLocation(it) }
        if (last != null) {
            listener.onLocationStatusUpdated(LocationStatus.AVAILABLE)
            listener.onLocationUpdated(last.toMapLocation())
            return
        }
        val provider = providers.firstOrNull()
        if (provider == null) {
            listener.onLocationStatusUpdated(LocationStatus.NOT_AVAILABLE)
            return
        }
        val systemListener = object : android.location.LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
                unsubscribe(listener)
                listener.onLocationStatusUpdated(LocationStatus.AVAILABLE)
                listener.onLocationUpdated(location.toMapLocation())
            }
        }
        pending[listener] = systemListener
        @Suppress("DEPRECATION")
        system.requestSingleUpdate(provider, systemListener, Looper.getMainLooper())
    }

    fun unsubscribe(listener: LocationListener) {
        pending.remove(listener)?.let { system.removeUpdates(it) }
    }

    private fun android.location.Location.toMapLocation() =
        Location(Point(latitude, longitude), if (hasAccuracy()) accuracy.toDouble() else null, time)
}
