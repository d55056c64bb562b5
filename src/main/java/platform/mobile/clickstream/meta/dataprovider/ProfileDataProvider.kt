package platform.mobile.clickstream.meta.dataprovider

import android.content.Context
import android.os.LocaleList
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.meta.dataprovider.helpers.DeviceIdProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.session.newest.SessionIdManager

/**
 * Provides profile metadata of the device and application environment to be attached to clickstream events.
 * This data includes device ID, session ID and language.
 *
 * @param context Application context for accessing Android resources and system info.
 * @param deviceIdProvider Provider for fetching a device identifier.
 * @param sessionIdManager Provider for fetching a session identifier.
 *
 */
@Suppress("unused")
internal class ProfileDataProvider(
    private val context: Context,
    private val deviceIdProvider: DeviceIdProvider,
    private val sessionIdManager: SessionIdManager
) : MetaProfileDataProvider {

    private companion object {
        private const val LOG_TAG = "ProfileData"
        private const val APPLICATION_LANGUAGE = "applicationLanguage"
        /**
         * Used when the configuration has no locale at all.
         */
        private const val DEFAULT_APPLICATION_LANGUAGE = "UNKNOWN"

        private const val DEVICE_ID = "deviceId"

        private const val SESSION_ID = "sessionId"
    }

    /**
     * Retrieves the application's primary language code, based on the configuration of the app's resources.
     * It utilizes the configuration available in the application context to identify the language settings.
     * In cases where no locale is configured, it defaults to returning "UNKNOWN".
     *
     * @return A string representing the language code, or "UNKNOWN" if the language cannot be determined.
     */
    private fun getApplicationLanguage(): String {
        val locales: LocaleList = context.resources.configuration.locales
        val result = if (!locales.isEmpty) {
            // Only the language part of the first locale, e.g. "en" for en_US, with no region.
            locales[0].language
        } else {
            DEFAULT_APPLICATION_LANGUAGE
        }

        return result
    }

    /**
     * Collects metadata about the device and app for inclusion in clickstream data.
     * This includes information about the application language, device id and session id
     *
     * @return A map containing key-value pairs of metadata.
     */
    fun collectData(): Map<String, Any> {
        // Both identifiers are read from their providers on every call.
        val deviceId = deviceIdProvider.getDeviceId()
        val sessionId = sessionIdManager.sessionId

        ClkstrLogger.logInfo(LOG_TAG, "DeviceId: $deviceId")
        ClkstrLogger.logInfo(LOG_TAG, "SessionId: $sessionId")

        // These keys are the ones ProfileCollectorImpl.refreshProfile reads: "deviceId",
        // "sessionId" and "applicationLanguage".
        return mapOf(
            APPLICATION_LANGUAGE to getApplicationLanguage(),
            DEVICE_ID to deviceId,
            SESSION_ID to sessionId
        )
    }

    override fun getData(): Map<String, Any> = collectData()
}
