package platform.mobile.clickstream.meta.dataprovider

import android.app.ActivityManager
import android.content.Context
import android.os.StatFs
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.meta.dataprovider.helpers.BatteryProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.LocationProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.NetworkInfoProvider
import platform.mobile.clickstream.models.base.BaseEventData
import platform.mobile.clickstream.models.crash.CrashEvent

/**
 * Data provider for various clickstream events, supplying dynamic data like battery levels,
 * network information, disk space, and RAM availability to enrich event payloads.
 *
 * @param context The application context, used to access system services.
 */
internal class EventDataProvider(
    private val context: Context,
    private val batteryProvider: BatteryProvider
) {
    private companion object {
        private const val LOG_TAG = "EventDataProvider"
    }

    /**
     * Populates battery and location fields of a [BaseEventData] or [CrashEvent] object.
     * This populates battery and location data for ALL events
     *
     * @param data The data object to populate.
     */
    private fun addBatteryAndLocation(data: BaseEventData) {
        // An empty battery string leaves batteryLevel as it was.
        batteryProvider.getBatteryLevel().let { batteryLevel ->
            if (batteryLevel.isNotEmpty()) data.batteryLevel = batteryLevel
        }

        // With no location available, the geo fields are left untouched.
        LocationProvider.getLocation(context)?.let {
            data.geoLatitude = it.latitude.toString()
            data.geoLongitude = it.longitude.toString()
        }
    }

    /**
     * Retrieves the current available disk space on the external storage.
     * Uses application context to determine the path for file storage and calculates the available
     * disk space at that location.
     *
     * @return A string representing the available disk space in bytes, or "UNKNOWN" if an error occurs.
     */
    private fun readDiskFree(): String {
        var ret = "UNKNOWN"

        try {
            // getExternalFilesDir returns null when shared storage is unavailable. Any exception
            // from building StatFs or reading it ends in the catch, and "UNKNOWN" is returned.
            val statFs = StatFs(context.getExternalFilesDir(null)?.path)
            val bytesAvailable = statFs.availableBytes

            // A negative count is reported as "UNKNOWN" rather than as a number.
            if (bytesAvailable > -1)
                ret = bytesAvailable.toString()

        } catch (ex: Exception) {
            // The logger needs a non-null message, so an exception without one is logged with an
            // empty string.
            ClkstrLogger.logErrorWithThrowable(tag = LOG_TAG, ex.message ?: "", throwable = ex)
        }

        return ret
    }

    /**
     * Retrieves the amount of available RAM on the device.
     * Uses the application context to access system information, specifically the available memory.
     * If the information can be fetched successfully and the available RAM is not negative,
     * the amount is returned as a string. Any exceptions during the process result in "UNKNOWN" being returned.
     *
     * @return A string representing the available RAM in bytes, or "UNKNOWN" if an error occurs.
     */
    private fun readRamFree(): String {
        val appContext = context.applicationContext
        var ret = "UNKNOWN"
        // getMemoryInfo fills this object in place.
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager =
            appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

        activityManager?.let {
            try {
                it.getMemoryInfo(memInfo)
                // availMem is a byte count, so the returned string is in bytes.
                val availableMegs = memInfo.availMem
                if (availableMegs > -1L)
                    ret = availableMegs.toString()

            } catch (ex: Exception) {
                ClkstrLogger.logErrorWithThrowable(
                    tag = LOG_TAG,
                    message = ex.message ?: "",
                    throwable = ex
                )
            }
        }

        return ret
    }

    /**
     * Populates fields of a crash event with the event data and system statistics.
     *
     * @param crash The crash event to be populated.
     */
    fun fillCrashData(crash: CrashEvent) {
        // Crash events first get the same battery, location and network fields as every other
        // event, then the crash-only disk and RAM figures.
        fillEventData(crash)

        // Set crash info
        crash.diskFree = readDiskFree()
        crash.ramFree = readRamFree()
    }

    /**
     * Populates battery, location and network fields of a [BaseEventData] object.
     *
     * @param event The event data object to populate.
     */
    fun fillEventData(event: BaseEventData) {
        // Add battery and location infos
        addBatteryAndLocation(event)

        // Add network infos
        NetworkInfoProvider.getNetworkInfo(context)?.let { networkInfo ->
            event.connectionType = networkInfo.connectionType
            event.cellularProvider = networkInfo.cellularProvider
            event.internalIP = networkInfo.ipAddress
        }
    }
}
