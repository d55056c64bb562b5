/*
 * Converts between Boolean and the 1/0 ints stored in parcels.
 */
@file:JvmName("ThreadSnapshotKt")

package platform.mobile.clickstream.models.crash.thread

/**
 * Only 1 maps to true.
 */
internal fun Int.toBoolean(): Boolean {
    return (this == 1)
}

internal fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
