/*
 * Gathers selected entries from /proc/cpuinfo and /proc/meminfo, plus the Widevine system ID when
 * a MediaDrm is available, and merges the three maps. The MediaDrm is released right after its
 * system ID property is read.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl

import android.media.MediaDrm
import android.os.Build
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.ParamsProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.utils.readFilteredProperties
import java.util.UUID

class DeviceProviderImpl(
    private val mediaDrm: MediaDrm? = createMediaDrm(),
) : ParamsProvider {
    private val widevineKey = "WIDEVINE_UUID_SYSTEM_ID"
    private val cpuInfoPath = "/proc/cpuinfo"
    private val memInfoPath = "/proc/meminfo"
    /**
     * Passed as the key filter to readFilteredProperties for the cpuinfo file.
     */
    private val cpuInfoKeys: Set<String> = setOf(
        "CPU_FAMILY",
        "MODEL",
        "MODEL_NAME",
        "HARDWARE",
        "CPU_MHZ",
        "CPU_CORES",
        "BOGOMIPS",
        "CPU_ARCHITECTURE",
        "CPU_VARIANT",
        "CPU_PART",
        "CPU_REVISION",
    )
    /**
     * Passed as the key filter to readFilteredProperties for the meminfo file.
     */
    private val memInfoKeys: Set<String> = setOf(
        "SWAPTOTAL",
        "COMMITLIMIT",
        "VMALLOCTOTAL",
    )

    private fun getCpuInfo(): Map<String, String> {
        return readFilteredProperties(cpuInfoPath, cpuInfoKeys)
    }

    private fun getMemInfo(): Map<String, String> {
        return readFilteredProperties(memInfoPath, memInfoKeys)
    }

    private fun getWidevineSystemId(): Map<String, String> {
        return mediaDrm?.let { drm ->
            val systemId: String =
                drm.getPropertyString(MediaDrm.PROPERTY_SYSTEM_ID)
            when {
                // Both branches call release(), so the SDK version check does not change
                // behaviour.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> drm.release()
                else -> drm.release()
            }

            return mapOf(widevineKey to systemId)
        } ?: emptyMap()
    }

    override fun getParams(): Map<String, String> {
        // With map +, the right-hand map wins on a duplicate key, so meminfo overrides cpuinfo and
        // the Widevine entry overrides both.
        return getCpuInfo() + getMemInfo() + getWidevineSystemId()
    }

    private companion object {
        /**
         * runCatching turns any exception from the MediaDrm constructor into null.
         */
        private fun createMediaDrm() =
            runCatching {
                // Widevine Uuid = edef8ba979d64acea3c827dcd51d21ed
                MediaDrm(UUID(-1301668207276963122L, -6645017420763422227L))
            }.getOrNull()
    }
}
