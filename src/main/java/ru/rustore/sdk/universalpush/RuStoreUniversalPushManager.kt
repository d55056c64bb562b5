/*
 * Routes incoming push messages to the client callback, analytics senders and a shown
 * notification, and drops any message that the first-receipt check rejects. A context must be set
 * before any lazy member is used. The database chain (helper, DAO, data source, repository, use
 * case) and the notification controller are built on first use and then shared. Message handling
 * runs asynchronously, while token, reset and error events go straight to the client.
 */
package ru.rustore.sdk.universalpush

import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.universalpush.analytics.AnalyticsSender
import ru.rustore.sdk.universalpush.analytics.events.DuplicatePushSkipAnalyticsEvent
import ru.rustore.sdk.universalpush.analytics.events.PushReceiveAnalyticsEvent
import ru.rustore.sdk.universalpush.analytics.events.PushShowAnalyticsEvent
import ru.rustore.sdk.universalpush.data.UniversalPushDbHelper
import ru.rustore.sdk.universalpush.data.dao.NotificationIdDao
import ru.rustore.sdk.universalpush.data.datasource.NotificationIdDataSource
import ru.rustore.sdk.universalpush.data.repository.UniversalPushRepository
import ru.rustore.sdk.universalpush.domain.mapper.UniversalRemoteMessageIdMapper
import ru.rustore.sdk.universalpush.domain.model.UniversalRemoteMessage
import ru.rustore.sdk.universalpush.domain.usecase.CheckIsPushReceivedFirstlyUseCase
import ru.rustore.sdk.universalpush.logger.DefaultLogger
import ru.rustore.sdk.universalpush.notification.ImageDownloaderImpl
import ru.rustore.sdk.universalpush.notification.ManifestReaderImpl
import ru.rustore.sdk.universalpush.notification.NotificationController
import ru.rustore.sdk.universalpush.notification.NotificationCreatorImpl

@SuppressLint("StaticFieldLeak")
@PublishedApi
internal object RuStoreUniversalPushManager {

    /**
     * Every lazy dependency reads this through getContext, so it must be non-null before the first
     * message is processed.
     */
    internal var context: Context? = null
    /**
     * Launched work runs on a background pool, so processMessage returns before the duplicate
     * check or any callback runs.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The creator, manifest reader and image downloader share one context, and each component gets
     * its own named child logger.
     */
    private val notificationController by lazy {
        NotificationController(
            context = getContext(),
            notificationCreator = NotificationCreatorImpl(getContext()),
            manifestReader = ManifestReaderImpl(getContext()),
            imageDownloader = ImageDownloaderImpl(logger.createLogger("ImageDownloader")),
            logger = logger.createLogger("NotificationController")
        )
    }

    @PublishedApi
    internal val logger = DefaultLogger("PushManager")

    private val dbHelper by lazy {
        UniversalPushDbHelper(getContext())
    }

    private val universalRemoteMessageIdMapper by lazy {
        UniversalRemoteMessageIdMapper()
    }

    /**
     * Opened once, on the first DAO access, and kept for the life of the object.
     */
    private val database by lazy {
        dbHelper.writableDatabase
    }

    private val notificationIdDao by lazy {
        NotificationIdDao(database)
    }

    private val notificationIdDataSource by lazy {
        NotificationIdDataSource(notificationIdDao)
    }

    private val universalPushRepository by lazy {
        UniversalPushRepository(
            notificationIdDataSource,
            universalRemoteMessageIdMapper
        )
    }

    private val checkIsPushReceivedFirstlyUseCase by lazy {
        CheckIsPushReceivedFirstlyUseCase(universalPushRepository)
    }

    /**
     * CopyOnWriteArraySet keeps each equal sender only once. The forEach loops iterate a snapshot,
     * so adding a sender during sending does not disturb them.
     */
    @PublishedApi
    internal val analyticsSenders: MutableSet<AnalyticsSender> = CopyOnWriteArraySet<AnalyticsSender>()

    /**
     * If context is null this throws IllegalStateException. A lazy whose initializer throws stays
     * uninitialized and retries on its next access.
     */
    private fun getContext(): Context = checkNotNull(context) {
        "RuStoreUniversalPushClient.init() must be called before accessing its members"
    }

    /**
     * Only the key's presence is checked, not its value.
     */
    fun hasUniversalPushKey(data: Map<String, Any>): Boolean {
        return data.containsKey(UNIVERSAL_PUSH_KEY)
    }

    fun onProviderReset(providerType: String) {
        RuStoreUniversalPushClient.onMessagesDeleted(providerType)
    }

    fun processMessage(remoteMessage: UniversalRemoteMessage) {
        logger.log("process message")
        scope.launch {
            // A missing key yields a null id, which the analytics events receive as an empty
            // string through orEmpty.
            val pushId = remoteMessage.data[UNIVERSAL_PUSH_KEY] as String?

            if (!checkIsPushReceivedFirstlyUseCase(pushId)) {
                // A rejected message produces only this event; the client callback and the
                // notification are skipped.
                analyticsSenders.forEach {
                    it.send(DuplicatePushSkipAnalyticsEvent.create(pushId.orEmpty(), remoteMessage.getType()))
                }
                logger.log("notification double was skipped")
                return@launch
            }

            logger.log("show notification")

            // The client callback runs before any analytics or notification, on the background
            // thread.
            RuStoreUniversalPushClient.onMessageReceived(remoteMessage)

            analyticsSenders.forEach {
                it.send(PushReceiveAnalyticsEvent.create(pushId.orEmpty(), remoteMessage.getType()))
            }

            // Messages without a notification part still reach the callback and the receive
            // analytics, but nothing is shown.
            remoteMessage.notification?.let {
                // The show event is sent only when the controller reports that it displayed the
                // notification.
                if (notificationController.showNotification(it)) {
                    analyticsSenders.forEach {
                        it.send(PushShowAnalyticsEvent.create(pushId.orEmpty()))
                    }
                }
            }
        }
    }

    fun reportErrors(providerType: String, errors: List<PushClientErrorBase>) {
        // Each error is flattened to its toString text before it reaches the client.
        RuStoreUniversalPushClient.onPushClientError(providerType, errors.map { it.toString() })
    }

    fun onNewToken(providerType: String, token: String) {
        RuStoreUniversalPushClient.onNewToken(providerType, token)
    }

    fun addAnalyticsSender(sender: AnalyticsSender) {
        analyticsSenders.add(sender)
    }
}
