// Stand-in for the map SDK's map view (com.yandex.mapkit.mapview.MapView): a plain FrameLayout,
// inflatable from XML, that shows the placemarks' views around the camera target, which stands at
// the view's centre (no map tiles).
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import kotlin.math.pow

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val placemarks = mutableListOf<PlacemarkMapObject>()

    val map: Map = Map(this)

    var isStarted = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    internal fun showPlacemark(placemark: PlacemarkMapObject) {
        placemarks += placemark
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(placemark.view.view, LayoutParams(size, size, Gravity.CENTER))
        layoutPlacemarks()
    }

    /** Web-Mercator-like scale: 256 dp for the whole world at zoom 0, doubling with each level; offsets from the centre. */
    internal fun layoutPlacemarks() {
        val camera = map.cameraPosition
        val pxPerDegree = 256.0 * resources.displayMetrics.density * 2.0.pow(camera.zoom.toDouble()) / 360.0
        placemarks.forEach {
            it.view.view.translationX = ((it.geometry.longitude - camera.target.longitude) * pxPerDegree).toFloat()
            it.view.view.translationY = ((camera.target.latitude - it.geometry.latitude) * pxPerDegree).toFloat()
        }
    }
}
