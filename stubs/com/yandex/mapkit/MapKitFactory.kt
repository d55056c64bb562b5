// Stand-in for the map SDK's entry point (com.yandex.mapkit.MapKitFactory, MapKit, Animation): the
// SDK can't be had, so this keeps the application context and hands out location managers that
// read the device's own location service.
package com.yandex.mapkit

import android.content.Context
import com.yandex.mapkit.location.LocationManager

object MapKitFactory {
    private var instance: MapKit? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) instance = MapKit(context.applicationContext)
    }

    @JvmStatic
    fun getInstance(): MapKit =
        instance ?: throw IllegalStateException("MapKitFactory.initialize() was not called")
}

class MapKit internal constructor(private val context: Context) {
    var isStarted = false
        private set

    fun createLocationManager(): LocationManager = LocationManager(context)

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }
}

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
