/*
 * Accepts timing events one at a time; ProxyPerfmonMediator forwards them to an inner instance.
 */
package platform.mobile.clickstream.perfmon

import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

interface PerfmonMediator {
    fun handleTimingEvent(timingEvent: TimingEvent)
}
