package platform.mobile.clickstream.interactor

import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.ClickstreamEvent

/**
 * Entry point for handing events and crashes to the analytics service. Each implementation decides
 * whether to store, queue or send what it receives.
 */
interface AnalyticsMediator {

    /**
     * Sends the new event to the service.
     */
    fun trackEvent(event: ClickstreamEvent)

    /**
     * A call for the mediator to send all the stored events to the network immediately
     */
    fun flushEvents()

    /**
     * Sends the crash information to the service
     */
    fun trackCrash(crashEvent: CrashEvent)

    /**
     * Shutdown all the interactions with the service
     */
    fun shutdown()

    /**
     * Sends the event with the sensitive data to the service
     */
    fun trackSensitiveEvent(event: ClickstreamEvent)

    /**
     * Sends the native crash report; does nothing by default.
     */
    fun sendNativeCrash(nativeCrash: NativeCrash, callback: Any?.() -> Unit){}
}
