/*
 * Assembles the common analytics parameters from three sources: SdkInfoDataSource for the SDK
 * version and artifact, DeviceInfoDataSource for device and locale fields, and DeviceIdRepository
 * for the device id. Each buildParams call gathers these into a ten-entry map keyed by snake_case
 * names. Only the country id is computed once per repository instance and then reused.
 */
package ru.rustore.sdk.universalpush.rustore.data.repository

import com.vk.push.core.DeviceIdRepository
import com.vk.push.core.data.source.DeviceInfoDataSource
import ru.rustore.sdk.universalpush.rustore.data.datasource.SdkInfoDataSource

internal class BaseUniversalAnalyticsRepository(
    private val sdkInfoDataSource: SdkInfoDataSource,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val deviceIdRepository: DeviceIdRepository
) {

    /**
     * Computed on first access and reused afterwards; LazyThreadSafetyMode.NONE means no locking
     * is used around that first computation.
     */
    private val countryId by lazy(mode = LazyThreadSafetyMode.NONE) { deviceInfoDataSource.getCountryId() }

    suspend fun buildParams(): Map<String, String> {
        val sdkVersion = sdkInfoDataSource.sdkVersion
        val sdkName = sdkInfoDataSource.sdkArtifact
        val manufacturer = deviceInfoDataSource.getDeviceManufacturer()
        val deviceModel = deviceInfoDataSource.getDeviceModel()
        val osVersion = deviceInfoDataSource.getOSVersion()
        val timezone = deviceInfoDataSource.getTimeZone()
        val osLang = deviceInfoDataSource.getDefaultLocale()
        val regionId = deviceInfoDataSource.getRegionId()
        val deviceId = deviceIdRepository.getDeviceId()

        // The sdk_name value is the artifact coordinate rather than a display name, for example
        // ru.rustore.sdk:universalrustore.
        return mapOf(
            "sdk_version" to sdkVersion,
            "sdk_name" to sdkName,
            "os_version" to osVersion,
            "os_lang" to osLang,
            "timezone" to timezone,
            "manufacturer" to manufacturer,
            "device_model" to deviceModel,
            "country_id" to countryId,
            "region_id" to regionId,
            "device_id" to deviceId
        )
    }

}
