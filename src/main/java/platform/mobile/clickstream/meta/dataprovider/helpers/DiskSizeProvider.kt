/*
 * Supplies the total byte size of the data partition, computed once with StatFs and afterwards
 * served from DiskSizePreferences. Computation happens only when the settings flag allows it. An
 * empty result is never stored, so later calls try again.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers

import android.os.Environment
import android.os.StatFs
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.log.ClkstrLogger

internal class DiskSizeProvider(
    private val diskSizePreferences: DiskSizePreferences,
    private val settingsManager: AppSettingsManager
) {

    private fun computeDiskSize(): String {
        return try {
            // totalBytes is the size of the whole filesystem that holds the data directory, not
            // free space.
            val stat = StatFs(Environment.getDataDirectory().path)
            val result = stat.totalBytes
            if (result > -1) {
                result.toString()
            } else {
                ""
            }
        } catch (e: Exception) {
            // Any failure is logged and reported as "".
            ClkstrLogger.logErrorWithThrowable(TAG,e.message ?: "", e)
            ""
        }
    }

    fun getDiskSize(): String {
        val cachedDiskSize = diskSizePreferences.getDiskSize()
        return if (cachedDiskSize.isEmpty()) {
            // The flag is checked only when nothing is cached, so an already stored size is still
            // returned after the flag turns off.
            val allowedToCollect = settingsManager.diskSizeEnabled().value
            if (allowedToCollect) {
                synchronized(this) {
                    // The cache is read again inside the lock, so that two threads that both saw
                    // "" compute and store the size only once.
                    var result = diskSizePreferences.getDiskSize()
                    if (result.isEmpty()) {
                        result = computeDiskSize()
                        if (result.isNotEmpty()) {
                            diskSizePreferences.setDiskSize(result)
                        }
                    }
                    result
                }
            } else {
                ""
            }
        } else {
            cachedDiskSize
        }
    }

    private companion object {
        private const val TAG = "DiskSizeProvider"
    }

}
