/*
 * Defines the SDK's shared settings: fixed limits and intervals, volatile state flags, and
 * endpoint URLs derived from the base URL. When no explicit value is passed, the crash and
 * performance URLs are built by rewriting the "/metrics/" segment of the base URL, and the native
 * crash URL always comes from the crash URL. Both mutable numeric settings check their input in
 * the setter and throw InvalidParameterException when it is out of range.
 */
package platform.mobile.clickstream.configuration

import java.security.InvalidParameterException
import platform.mobile.clickstream.meta.dataprovider.helpers.DiskSizeProvider
import platform.mobile.clickstream.toggle.BlinkClkstrToggle
import platform.mobile.clickstream.toggle.ClkstrToggle

/**
 * Настройки для SDK
 * **/
internal abstract class SettingsManager(val url: String, private val innerCrashUrl: String, private val innerPerfmonUrl: String) {

    var verbose = false
    // основные настройки
    val trackingPaused = false
    val crashReportingEnabled = false
    val nativeCrashEnabled = false
    val baseUrl: String get() = url
    /**
     * An empty innerCrashUrl rewrites the base path, so "/api/metrics/v1" becomes "/api/crash/v1",
     * and a base URL without "/metrics/" comes back unchanged.
     */
    val crashUrl: String get() = if (innerCrashUrl .isEmpty()) baseUrl.replace("/metrics/", "/crash/") else innerCrashUrl
    /**
     * From "/api/crash/v1" this gives "/api/crash/native/v1", and an explicit crash URL without
     * "/crash/" is returned as is.
     */
    val nativeCrashUrl: String get() = crashUrl.replace("/crash/", "/crash/native/")
    val perfmonUrl: String get() = if (innerPerfmonUrl.isEmpty()) baseUrl.replace("/metrics/", "/android/monitor/") else innerPerfmonUrl

    // дополнительные настройки
    val flushIntervalSeconds = 30
    val maxBatchSize = 500
    val uploadTimeoutSeconds = 30
    val threadCount = 5
    val maxEventsInDb = 100
    val maxBreadcrumbs = 50

    val sessionTimeoutMs = 10 * 1000L
    var sessionUpdateTime: Long = 10
            set(value) {
                if (value < 1) {
                    throw InvalidParameterException("Value of session update time must be more that 1 minute")
                } else {
                    field = value
                }
            }

    val eventsEnabled = true
    val profileCollection = true
    val ignoredEvents = mutableListOf<Any>()
    val diskSizeToggle: ClkstrToggle = BlinkClkstrToggle(true, listOf(DiskSizeProvider::class.java.name))

    /**
     * Volatile, so a write to these flags from one thread is visible to other threads that read
     * them.
     */
    @Volatile
    var initialized = true
    @Volatile
    var sending = true
    @Volatile
    var collecting = true

    val maxAttempts = 10
    val eventsPerBatch = 20
    val sendIntervalSeconds = 10
    private val maxPendingEvents = 10

    var anrTicksCount: Int = 5
        set(value) {
            // Accepts 2 and above, while 1 or less throws and keeps the previous value.
            if (value <= 1) {
                throw InvalidParameterException("Value of anr ticks count must be more that 1")
            } else {
                field = value
            }
        }
    var metaCollectionEnabled: Boolean = true
}
