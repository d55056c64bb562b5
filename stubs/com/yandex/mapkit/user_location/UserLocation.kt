// Stand-in for the map SDK's user-location layer types (com.yandex.mapkit.user_location).
package com.yandex.mapkit.user_location

import com.yandex.mapkit.layers.ObjectEvent

open class UserLocationView

interface UserLocationObjectListener {
    fun onObjectAdded(userLocationView: UserLocationView)
    fun onObjectRemoved(userLocationView: UserLocationView)
    fun onObjectUpdated(userLocationView: UserLocationView, event: ObjectEvent)
}
