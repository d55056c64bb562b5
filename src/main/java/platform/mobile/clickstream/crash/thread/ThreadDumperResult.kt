/*
 * Bundles what a thread dump returns: the snapshots it kept, a tally of threads by state, and how
 * many skipped threads had empty stacks.
 */
package platform.mobile.clickstream.crash.thread

import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

data class ThreadDumperResult(
    val threadSnapshots: List<ThreadSnapshot>,
    val threadsInfo: ThreadsInfo,
    val emptyThreadCount: Int
)
