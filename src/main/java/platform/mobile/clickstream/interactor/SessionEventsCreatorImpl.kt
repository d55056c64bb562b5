/*
 * Builds technical clickstream events about app launches and sessions and hands them to one
 * registered listener on a dedicated single-thread executor. registerListener stores the callback
 * and then queues the start path. That path, only when meta collection is enabled, may emit a
 * first-launch event followed by a session event marked new. createSession queues a session event
 * marked not new, whatever that setting is. Queued sends run in submission order, and anything
 * that runs before a listener is registered sends nothing.
 */
package platform.mobile.clickstream.interactor

import java.util.concurrent.Executors
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.meta.dataprovider.helpers.AdvertisingInfoProvider
import platform.mobile.clickstream.meta.dataprovider.helpers.FirstLaunchDataProvider
import platform.mobile.clickstream.models.data.ClickstreamEvent
import platform.mobile.clickstream.models.event.EventType
import platform.mobile.clickstream.utils.ApplicationUtils
import platform.mobile.clickstream.utils.TimeFormatUtils
import platform.mobile.clickstream.utils.ifNotEmpty

internal class SessionEventsCreatorImpl(
    private val settingsManager: AppSettingsManager,
    private val launchDataProvider: FirstLaunchDataProvider,
    private val advertisingInfoProvider: AdvertisingInfoProvider
) : SessionEventsCreator {
    /**
     * One worker thread serializes every send, so event order matches the order of createSession
     * and registerListener calls.
     */
    private val executor = Executors.newSingleThreadExecutor {
        newAdvertisingThread(it)
    }

    /**
     * Read on the executor thread when each queued send runs; a later registerListener call
     * replaces the previous callback.
     */
    private var listener: ((ClickstreamEvent) -> Unit)? = null

    override fun createSession() {
        executor.execute {
            sendSessionEnd()
        }
    }

    override fun registerListener(listener: (ClickstreamEvent) -> Unit) {
        this.listener = listener
        executor.execute {
            sendSessionStart()
        }
    }

    private fun sendSessionEnd() {
        // Sends the cs_start_session event with new_session set to "false"; with no listener yet
        // the event is built and dropped.
        listener?.invoke(createSessionStartEvent(false))
    }

    private fun sendSessionStart() {
        val metaCollectionEnabled = settingsManager.isMetaCollectionEnabled
        if (metaCollectionEnabled) {
            // The first-launch event, when produced, always reaches the listener before the
            // session event.
            createFirstLaunchEvent()?.let { listener?.invoke(it) }
            listener?.invoke(createSessionStartEvent(true))
        }
    }

    internal fun createFirstLaunchEvent(): ClickstreamEvent? {
        val launch = launchDataProvider.isFirstLaunch
        val updated = launchDataProvider.isVersionChanged

        // Either flag is enough, e.g. launch true with updated false gives is_updated "false";
        // with neither flag set, null is returned and nothing is sent.
        return if (launch || updated) {
            val firstLaunchEvent = ClickstreamEvent("cs_first_launch").apply {
                eventType = EventType.TECHNICAL
                addProperty("is_updated", updated.toString())
                val advertisingId = advertisingInfoProvider.getAdvertisingId()
                if (advertisingId.isNotEmpty()) {
                    addProperty("GAID", advertisingId)
                }
            }
            firstLaunchEvent
        } else {
            null
        }
    }

    internal fun createSessionStartEvent(isNewSession: Boolean): ClickstreamEvent {
        return ClickstreamEvent("cs_start_session").apply {
            eventType = EventType.TECHNICAL
            advertisingInfoProvider.getAdvertisingId().ifNotEmpty { advertisingId -> addProperty("GAID", advertisingId) }
            addProperty("process_name", ApplicationUtils.getProcessName(settingsManager.context))
            addProperty("type", getAppState())
            addProperty("new_session", isNewSession.toString())
            addProperty("unix_nano", TimeFormatUtils.unixNano().toString())
        }
    }

    private fun getAppState(): String {
        return if (ApplicationUtils.isInForeground()) {
            "fg"
        } else {
            "bg"
        }
    }

    companion object {
        private fun newAdvertisingThread(r: Runnable) = Thread(r, "ADVERTISING_THREAD")
    }
}
