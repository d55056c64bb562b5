/*
 * Lets implementers supply just storeEvent and storeSensitiveData, since the trackEvent and
 * trackSensitiveEvent defaults pass the event's data to them.
 */
package platform.mobile.clickstream.interactor

import platform.mobile.clickstream.models.data.ClickstreamEvent
import platform.mobile.clickstream.models.event.AnalyticsData

interface InnerMediator: AnalyticsMediator {
    fun storeEvent(event: AnalyticsData)
    fun storeSensitiveData(event: AnalyticsData)

    override fun trackEvent(event: ClickstreamEvent) {
        storeEvent(event.data)
    }

    override fun trackSensitiveEvent(event: ClickstreamEvent) {
        storeSensitiveData(event.data)
    }
}
