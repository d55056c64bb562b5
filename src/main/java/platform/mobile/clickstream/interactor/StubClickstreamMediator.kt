/*
 * No-op AnalyticsMediator: tracking of events, sensitive events and crashes, and shutdown, all
 * return immediately without doing anything.
 */
package platform.mobile.clickstream.interactor

import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.ClickstreamEvent

internal class StubClickstreamMediator: AnalyticsMediator {
    override fun trackEvent(event: ClickstreamEvent) {
        // DO NOTHING
    }

    override fun trackCrash(crashEvent: CrashEvent) {
        // DO NOTHING
    }

    override fun shutdown() {
        // DO NOTHING
    }

    override fun trackSensitiveEvent(event: ClickstreamEvent) {
        // DO NOTHING
    }
}
