// Stand-in for the map SDK's map model (com.yandex.mapkit.map): the camera, camera listeners and
// the map objects, kept in memory. Each placemark is drawn by its view inside the MapView, placed
// by its distance from the camera target, and a click on that view is a tap on the placemark.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider

data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { GESTURES, APPLICATION }

interface CameraListener {
    fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    )
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

open class MapObject {
    var userData: Any? = null
}

class PlacemarkMapObject internal constructor(val geometry: Point, val view: ViewProvider) : MapObject() {
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    init {
        view.view.setOnClickListener { tapListeners.toList().any { it.onMapObjectTap(this, geometry) } }
    }

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners += listener
    }
}

class MapObjectCollection internal constructor(private val host: MapView) : MapObject() {
    private val children = mutableListOf<MapObject>()

    fun addCollection(): MapObjectCollection = MapObjectCollection(host).also { children += it }

    fun addPlacemark(point: Point, view: ViewProvider): PlacemarkMapObject =
        PlacemarkMapObject(point, view).also {
            children += it
            host.showPlacemark(it)
        }
}

class Map internal constructor(private val host: MapView) {
    private val cameraListeners = mutableListOf<CameraListener>()

    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set

    val mapObjects = MapObjectCollection(host)

    fun move(position: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        cameraPosition = position
        host.layoutPlacemarks()
        cameraListeners.toList().forEach {
            it.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true)
        }
        cameraCallback?.onMoveFinished(true)
    }

    fun addCameraListener(listener: CameraListener) {
        cameraListeners += listener
    }

    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }
}
