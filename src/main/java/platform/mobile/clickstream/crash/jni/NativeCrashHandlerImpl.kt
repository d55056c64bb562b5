/*
 * Sets up Crashpad native crash capture and forwards stored crashes to the analytics mediator.
 * initNativeCrashHandler must run first: it builds a config from the handler library and storage
 * paths, starts Crashpad, prunes old records and subscribes to meta and profile changes so the
 * native side keeps current values. findNativeCrashes then scans the crash store on a single
 * background thread, converts each record and sends it, and a record is deleted only after the
 * mediator reports success. Every native call is skipped while isCrashpadInitialized is false.
 */
package platform.mobile.clickstream.crash.jni

import android.os.Build
import androidx.annotation.VisibleForTesting
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.interactor.AnalyticsMediator
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import platform.mobile.clickstream.utils.FileUtils
import platform.mobile.clickstream.utils.SystemLibraryLoader
import platform.mobile.clickstream.utils.TimeFormatUtils

internal class NativeCrashHandlerImpl(private val settingsManager: AppSettingsManager) : NativeCrashHandler {

    /**
     * One worker thread, so scans run off the caller's thread and never overlap each other.
     */
    private val nativeCrashHandlerExecutor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, NATIVE_CRASH_HANDLER_THREAD_NAME)
    }
    /**
     * Stays null until initNativeCrashHandler reaches its last step; while it is null, found
     * crashes are not sent and their records remain.
     */
    private var mediator: AnalyticsMediator? = null
    private var isCrashpadInitialized = false

    /**
     * Returns null when either path is empty; when both are empty, the storage-path message is the
     * one logged.
     */
    private fun createConfig(): CrashpadConfig? {
        val crashpadHandlerPath =
            CrashpadHandlerPathProvider.getCrashpadHandlerLibPath(settingsManager.context)
        val crashpadDbPath = FileUtils.getNativeCrashDir(settingsManager.context)
        if (crashpadDbPath.isEmpty() || crashpadHandlerPath.isEmpty()) {
            val logMessage = if (crashpadDbPath.isEmpty())
                "Не смогли получить путь до хранилища крэшей"
            else
                "Не смогли получить путь до библиотеки libcrashpad_handler.so"
            ClkstrLogger.instance.logDebug(TAG, logMessage)
            return null
        }
        return CrashpadConfig(
            crashpadHandlerPath,
            crashpadDbPath,
            settingsManager.metaCollector.current.jsonString,
            settingsManager.profileCollector.current.jsonString
        )
    }

    /**
     * A record without a uuid cannot be deleted by id, so it is only skipped; a record with a uuid
     * but no dump is deleted because nothing can be sent for it.
     */
    private fun handleNativeCrash(crash: CrashpadCrash) {
        if (crash.uuid.isNullOrEmpty()) {
            ClkstrLogger.instance.logDebug(TAG, "У crashpadCrash пустой uuid - игнорируем эту запись")
            return
        }
        ClkstrLogger.instance.logDebug(TAG, crash.uuid)

        if (crash.dumpFilePath.isNullOrEmpty()) {
            ClkstrLogger.instance.logDebug(TAG, "У crashpadCrash отсутствует dumpFile - игнорируем эту запись")
            removeCrashInCrashpadDb(crash.uuid)
            return
        }
        ClkstrLogger.instance.logDebug(TAG, crash.dumpFilePath)

        val nativeCrash = crash.toNativeCrash(
            settingsManager.metaCollector.current,
            settingsManager.profileCollector.current
        )
        // A failed send keeps the record, so the next scan retries it.
        mediator?.sendNativeCrash(nativeCrash) { success ->
            if (success) {
                removeCrashInCrashpadDb(nativeCrash.uuid)
            }
        }
    }

    @VisibleForTesting
    fun cleanDataBase() {
        if (!this.isCrashpadInitialized) return
        // Passes a cutoff time in milliseconds to the native store's cleanup and logs the count of
        // removed records it returns.
        val deletedRecords = CrashpadNativeApiWrapper.cleanToDate(
            TimeFormatUtils.currentTimeMillis() - TimeUnit.DAYS.toMillis(settingsManager.threadCount.toLong())
        )
        ClkstrLogger.instance.logDebug(TAG, "В результате очистки БД, удалено: $deletedRecords крешей")
    }

    override fun findNativeCrashes() {
        if (!this.isCrashpadInitialized) return
        nativeCrashHandlerExecutor.execute {
            val crashes = CrashpadNativeApiWrapper.findCrashes()
            if (crashes.isEmpty()) return@execute
            ClkstrLogger.instance.logDebug(TAG, "Найдены нативные крэши")
            crashes.forEach {
                handleNativeCrash(it)
            }
        }
    }

    override fun initNativeCrashHandler(mediator: AnalyticsMediator) {
        // Returns without storing the mediator when the native library is not loaded or no config
        // can be built, which leaves every other method inert.
        if (!SystemLibraryLoader.isLoaded()) return
        val crashpadConfig = createConfig() ?: return
        // On API 29 (Q) and above a separate native entry point is used; the returned flag gates
        // all later native calls.
        isCrashpadInitialized = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ClkstrLogger.instance.logDebug(TAG, "Инициализируется crashpad для версий >= Q")
            CrashpadNativeApiWrapper.initializeCrashpadWithLinkerAtCrash(crashpadConfig)
        } else {
            ClkstrLogger.instance.logDebug(TAG, "Инициализируется crashpad для версий < Q")
            CrashpadNativeApiWrapper.initializeCrashpad(crashpadConfig)
        }

        cleanDataBase()

        // The listeners are added even if initialization returned false; in that case the update
        // methods return early.
        settingsManager.metaCollector.addListener {
            updateCrashpadMeta(it)
        }

        settingsManager.profileCollector.addListener {
            updateCrashpadProfile(it)
        }

        this.mediator = mediator
    }

    override fun removeCrashInCrashpadDb(crashUuid: String) {
        if (!this.isCrashpadInitialized) return
        val deleteSuccess = CrashpadNativeApiWrapper.removeCrashReport(crashUuid)
        ClkstrLogger.instance.logDebug(TAG, "Результат удаления крэша $crashUuid из нативной БД: $deleteSuccess")
    }

    @VisibleForTesting
    fun updateCrashpadMeta(newMeta: ClickstreamMeta) {
        if (!this.isCrashpadInitialized) return
        val metaResult = CrashpadNativeApiWrapper.updateClickstreamMeta(newMeta.jsonString)
        ClkstrLogger.instance.logDebug(TAG, "Результат обновление meta в нативной БД: $metaResult")
    }

    @VisibleForTesting
    fun updateCrashpadProfile(newProfile: ClickstreamProfile) {
        if (!this.isCrashpadInitialized) return
        val profileResult = CrashpadNativeApiWrapper.updateClickstreamProfile(newProfile.jsonString)
        ClkstrLogger.instance.logDebug(TAG, "Результат обновление profile в нативной БД: $profileResult")
    }

    private companion object {
        const val NATIVE_CRASH_HANDLER_THREAD_NAME = "Clickstream native crash handler"
        const val TAG = "NativeCrashHandler"
    }
}
