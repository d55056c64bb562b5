// Stand-in for the map SDK's geographic point (com.yandex.mapkit.geometry.Point).
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)
