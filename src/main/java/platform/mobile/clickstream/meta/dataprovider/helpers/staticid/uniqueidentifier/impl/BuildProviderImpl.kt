/*
 * Reports eleven device build attributes from android.os.Build as a map under fixed keys. The
 * values come straight from Build, so they stay the same for a given device and OS build.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl

import android.os.Build
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.ParamsProvider

class BuildProviderImpl : ParamsProvider {

    private val boardKey = "BOARD"
    private val brandKey = "BRAND"
    private val displayKey = "DISPLAY"
    /**
     * Despite the names, CPU_ABI holds the supported 32-bit ABIs and CPU_ABI2 the 64-bit ones,
     * each joined with '/', for example 'armeabi-v7a/armeabi'.
     */
    private val cpuAbiKey = "CPU_ABI"
    private val cpuAbi2Key = "CPU_ABI2"
    private val radioVersionKey = "RADIO_VERSION"
    private val hardwareKey = "HARDWARE"
    private val idKey = "ID"
    private val manufacturerKey = "MANUFACTURER"
    private val modelKey = "MODEL"
    private val deviceKey = "DEVICE"

    override fun getParams() = mapOf(
        boardKey to Build.BOARD,
        brandKey to Build.BRAND,
        displayKey to Build.DISPLAY,
        cpuAbiKey to Build.SUPPORTED_32_BIT_ABIS.joinToString("/"),
        cpuAbi2Key to Build.SUPPORTED_64_BIT_ABIS.joinToString("/"),
        radioVersionKey to Build.getRadioVersion(),
        hardwareKey to Build.HARDWARE,
        idKey to Build.ID,
        manufacturerKey to Build.MANUFACTURER,
        modelKey to Build.MODEL,
        deviceKey to Build.DEVICE,
    )
}
