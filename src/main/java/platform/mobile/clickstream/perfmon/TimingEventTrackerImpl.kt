/*
 * TimingEventTracker implementation whose only member is a private three-state Status enum.
 */
package platform.mobile.clickstream.perfmon

import platform.mobile.clickstream.TimingEventTracker

internal class TimingEventTrackerImpl : TimingEventTracker {

    private enum class Status {
        NEW, IN_PROGRESS, FINISHED
    }

}
