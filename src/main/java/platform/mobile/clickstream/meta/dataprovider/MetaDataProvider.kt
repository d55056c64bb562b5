package platform.mobile.clickstream.meta.dataprovider

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import java.util.Locale
import platform.mobile.clickstream.meta.dataprovider.helpers.DiskSizeProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.DeviceStaticIdProviderWrapper
import platform.mobile.clickstream.utils.BuildConfigWrapper

/**
 * Provides metadata about the device and application environment to be attached to clickstream events.
 * This data includes platform-specific details, language settings, OS version, device model, and more.
 *
 * @param context Application context for accessing Android resources and system info.
 * @param diskSizeProvider Provider for fetching total disk size.
 * @param deviceStaticIdProvider Provider for fetching a persistent device identifier.
 */
internal class MetaDataProvider(
    private val context: Context,
    private val diskSizeProvider: DiskSizeProvider,
    private val deviceStaticIdProvider: DeviceStaticIdProviderWrapper
) : MetaProfileDataProvider {

    /**
     * Returns the primary ABI (Application Binary Interface) for the device, which describes
     * the binary format compiled into native code.
     *
     * @return The primary supported ABI or an empty string if none is found.
     */
    private fun getPrimaryAbi(): String {
        // The first entry is the device's preferred ABI. A null or empty array gives "", which
        // collectData treats as absent.
        return Build.SUPPORTED_ABIS?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
    }

    /**
     * Retrieves the screen size of the device as a string in the format "HeightxWidth".
     * Uses [DisplayMetrics] to fetch the current screen dimensions in pixels.
     *
     * @return A string representing the screen size, e.g., "1920x1080".
     */
    private fun getScreenSize(): String {
        val displayMetrics = context.resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        // Height comes first. Both values follow the current orientation: a 1080×2400 panel gives
        // "2400x1080" in portrait and "1080x2400" in landscape.
        return "${height}x${width}" // Format: "HeightxWidth"
    }

    /**
     * Collects metadata about the device and app for inclusion in clickstream data.
     * This includes information about the platform, system versions, model, screen size, and more.
     *
     * @return A map containing key-value pairs of metadata.
     */
    fun collectData(): Map<String, Any> {
        // These keys are always present. deviceMemorySize and deviceAbi below are added only when
        // known.
        val metaData: MutableMap<String, Any> = mutableMapOf(
            "platform" to "MOBILE", // Represents the platform type
            "browser" to "Android", // Browser type (Android for mobile apps)
            "operationSystem" to "Android", // Operating system name
            "systemLanguage" to Locale.getDefault().toString(), // System language (e.g., "en_US")
            "operationSystemVersion" to Build.VERSION.SDK_INT.toString(), // OS version
            "deviceVendor" to Build.MANUFACTURER.toString(), // Device manufacturer
            "deviceModel" to Build.MODEL.toString(), // Device model
            "screenSize" to getScreenSize(), // Screen resolution
            "staticId" to deviceStaticIdProvider.getStaticId(), // Static device identifier
            "sdkVersion" to BuildConfigWrapper.getVersionName() // SDK version
        )

        metaData.let { data ->
            // Get total disk space
            val totalDiskSpace = diskSizeProvider.getDiskSize()
            // An empty size means the provider could not determine it, so the key is left out
            // rather than sent empty.
            if (totalDiskSpace.isNotEmpty()) {
                data["deviceMemorySize"] = totalDiskSpace
            }

            // Get primary ABI (e.g., "arm64-v8a")
            val primaryAbi = getPrimaryAbi()
            if (primaryAbi.isNotEmpty()) {
                data["deviceAbi"] = primaryAbi
            }
        }

        return metaData
    }

    /**
     * Every call gathers the values afresh. Nothing is cached.
     */
    override fun getData(): Map<String, Any>? = collectData()
}
