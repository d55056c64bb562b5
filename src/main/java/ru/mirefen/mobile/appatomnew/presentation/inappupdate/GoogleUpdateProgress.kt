/*
 * Turns downloaded and total byte counts into a 0–100 percentage, for example 512 of 2048 gives
 * 25, and returns null when the total is zero or negative.
 */
package ru.mirefen.mobile.appatomnew.presentation.inappupdate

data class GoogleUpdateProgress(val downloadedBytes: Long, val totalBytes: Long) {
     fun getPercentage(): Int? {
        return if (totalBytes > 0) ((downloadedBytes * 100 / totalBytes).toInt()).coerceIn(0, 100)
        else null
    }
}
