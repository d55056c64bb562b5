/*
 * Singleton PerfmonItemsFactory that has no members of its own apart from a nested
 * TimingEventTracker object.
 */
package platform.mobile.clickstream.perfmon

import platform.mobile.clickstream.TimingEventTracker

internal object PerfmonItemsFactoryEmptyImpl : PerfmonItemsFactory {

    internal object TimingEventTrackerEmptyImpl : TimingEventTracker {
        private const val EMPTY_VALUE = ""
    }

}
