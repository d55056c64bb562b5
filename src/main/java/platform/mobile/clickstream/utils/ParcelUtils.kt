/*
 * Writes a map as a count followed by alternating key and value strings. Reading adds into the
 * given map, turns null strings into "", and lets later duplicate keys overwrite earlier ones.
 */
package platform.mobile.clickstream.utils

import android.os.Parcel

fun Parcel.readStringMap(map: MutableMap<String, String>) {
    val size = this.readInt()

    if (size == 0) return

    for (i in 0 until size) {
        val key = this.readString() ?: ""
        val value = this.readString() ?: ""
        map[key] = value
    }
}

fun Parcel.writeStringMap(map: Map<String, String>) {
    this.writeInt(map.size)

    for ((key, value) in map) {
        this.writeString(key)
        this.writeString(value)
    }
}
