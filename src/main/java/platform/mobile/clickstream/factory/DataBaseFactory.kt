/*
 * Builds the gateway to the local Room database "clickstream.db" once per process and caches it.
 * getGateway creates it through createGateway, which opens the database (optionally through
 * SQLCipher, with a passphrase from SqlPasswordStore), wraps it in DbInteractorImpl and
 * DataBaseGatewayImpl, then restores the profile and prunes old events in configureGateway. If
 * events are disabled or any step throws, a stub gateway is returned, and that stub is cached as
 * well.
 */
package platform.mobile.clickstream.factory

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import java.util.Calendar

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

import platform.mobile.clickstream.ProfileCollector
import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.db.DataBaseGatewayImpl
import platform.mobile.clickstream.db.StubDataBaseGatewayImpl
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB
import platform.mobile.clickstream.db.processor.DbInteractorImpl
import platform.mobile.clickstream.gateways.DataBaseGateway
import platform.mobile.clickstream.log.ClkstrLogger

internal object DataBaseFactory {

    // Кэш на уровне процесса, чтобы не пересоздавать БД
    @Volatile
    private var cachedGateway: DataBaseGateway? = null

    /**
     * The unencrypted path keeps Room's default open helper; the encrypted path swaps in
     * SQLCipher's helper before the build call.
     */
    private fun createDatabase(context: Context, store: SqlPasswordStore, encrypt: Boolean): ClickstreamAnalyticsDB {
        val contextForDb = context
        val builder = Room.databaseBuilder(
                contextForDb,
                ClickstreamAnalyticsDB::class.java,
                "clickstream.db"
        )
                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                .e()
                .f()

        // The native library is loaded before the SQLCipher open helper is created, so a loading
        // failure throws here and is handled by createGateway's catch.
        if (encrypt) {
            // Подгружаем нативную библиотеку SQLCipher
            SqlCipherLibraryLoader.loadLibrary()
            // Kotlin's toByteArray uses UTF-8, so the stored passphrase string becomes the key
            // bytes.
            val pass = store.getPassword().toByteArray()
            builder.openHelperFactory(SupportOpenHelperFactory(pass))
        }
        // else: обычная (не зашифрованная) база по умолчанию

        return builder.d() as ClickstreamAnalyticsDB
    }

    private fun createGateway(context: Context, settingManager: SettingsManager, passwordStore: SqlPasswordStore, profileCollector: ProfileCollector?): DataBaseGateway {
        // When events are disabled, no database is opened and the store is never asked for a
        // password.
        if (!settingManager.isEventsEnabled) {
            return StubDataBaseGatewayImpl()
        }
        return try {
            // Encryption is turned on by the isProfileCollection setting.
            val database = createDatabase(context, passwordStore, settingManager.isProfileCollection)
            val dbInteractor = DbInteractorImpl(database)
            val dbWrapper = DataBaseGatewayImpl(dbInteractor)
            configureGateway(settingManager, dbWrapper, profileCollector)
            dbWrapper
        }

        catch (e: Throwable) {
            // Catches Throwable, so native link errors and failures to open with the passphrase
            // also land here; the file is deleted so that a later process start builds a fresh
            // database, because within this process the returned stub stays cached.
            ClkstrLogger.logErrorWithThrowable("DataBaseFactory", "Ошибка при создании БД", e)
            ClkstrLogger.logError("DataBaseFactory", "База данных будет удалена")
            context.deleteDatabase("clickstream.db")
            return StubDataBaseGatewayImpl()
        }
    }

    private fun configureGateway(settingsManager: SettingsManager, dataBaseGateway: DataBaseGateway, profileCollector: ProfileCollector?) {
        if (profileCollector != null) {
            val profile = dataBaseGateway.buildProfile(settingsManager.ignoredEvents)
            if (profile != null) {
                // ifEmpty { null } turns each empty stored field into null, e.g. a deviceId of ""
                // becomes null while "abc" stays "abc".
                profileCollector.setNewProfileValue(
                        deviceId = profile.deviceId.ifEmpty { null },
                        sessionId = profile.sessionId.ifEmpty { null },
                        hashUserLoginId = profile.hashUserLoginId.ifEmpty { null },
                        appBuild = profile.appBuild.ifEmpty { null },
                        appDistributor = profile.appDistributor.ifEmpty { null },
                        clientBlock = profile.clientBlock.ifEmpty { null },
                        appVersion = profile.appVersion.ifEmpty { null },
                        applicationLanguage = profile.applicationLanguage.ifEmpty { null },
                        appVersionNumber = profile.appVersionNumber.ifEmpty { null }
                )
            }
        }

        // Runs for every newly created real gateway after the profile restore: it deletes events
        // older than the computed cutoff, then passes the batch, timeout, size and breadcrumb
        // limits from settings to canSendEvents.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -settingsManager.flushIntervalSeconds)
        val eventsBefore = cal.time
        dataBaseGateway.deleteEventsBefore(eventsBefore)
        dataBaseGateway.canSendEvents(settingsManager.maxBatchSize, settingsManager.uploadTimeoutSeconds, settingsManager.maxEventsInDb, settingsManager.maxBreadcrumbs)
    }

    /**
     * Arguments are used only by the first successful call; later calls return the cached gateway
     * and ignore the context, settings, store and collector they pass.
     */
    fun getGateway(context: Context, settingManager: SettingsManager, passwordStore: SqlPasswordStore, profileCollector: ProfileCollector?): DataBaseGateway {
        // Double-checked creation. The volatile field publishes a fully built gateway, and the
        // synchronized re-check prevents a second database from being created.
        return cachedGateway ?: synchronized(this) {
            cachedGateway ?: createGateway(context, settingManager, passwordStore, profileCollector).also {
                cachedGateway = it
            }
        }
    }
}
