// Stand-in for the map SDK's layer object event (com.yandex.mapkit.layers.ObjectEvent).
package com.yandex.mapkit.layers

open class ObjectEvent
