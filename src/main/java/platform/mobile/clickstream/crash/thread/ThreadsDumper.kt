/*
 * Snapshots live threads for crash reports. dumpAllThreads captures every stack trace and the main
 * thread's id, then buildDump tallies all threads by state. It keeps snapshots only for the main
 * thread, the requested thread and, if asked, other threads with non-empty, distinct stacks.
 */
package platform.mobile.clickstream.crash.thread

import android.os.Looper
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

/**
 * Utility that dumps the state of all currently running threads into [ThreadSnapshot] objects.
 */
internal object ThreadsDumper {

    /**
     * Maps each live thread to its stack trace at the moment of the call.
     */
    private fun captureAllStackTraces(): Map<Thread, Array<java.lang.StackTraceElement>> = Thread.getAllStackTraces()

    // Lazy — resolved once on first access, no manual if-null guard needed
    private val mainThreadId: Long by lazy { Looper.getMainLooper().thread.id }

    /**
     * Counts and filters in one pass: state tallies cover every thread in the map, while snapshots
     * follow shouldAdd. For example, with includeOthers true, two workers with identical traces
     * add only one snapshot, whichever the map yields first.
     */
    @Suppress("CyclomaticComplexMethod")
    fun buildDump(
        allStackTraces: Map<Thread, Array<java.lang.StackTraceElement>>,
        mainId: Long,
        threadId: Long?,
        includeOthers: Boolean
    ): ThreadDumperResult {
        val snapshots = mutableListOf<ThreadSnapshot>()
        // Only the includeOthers branch adds to this set, so a main or requested thread never
        // blocks an identical other thread.
        val seenStacks = HashSet<List<StackTraceElement>>()

        var newCount = 0
        var runnableCount = 0
        var blockedCount = 0
        var waitingCount = 0
        var timedWaitingCount = 0
        var terminatedCount = 0
        var unknownCount = 0
        var emptyCount = 0

        allStackTraces.forEach { (thread, stackTrace) ->
            when (thread.state) {
                Thread.State.NEW -> newCount++
                Thread.State.RUNNABLE -> runnableCount++
                Thread.State.BLOCKED -> blockedCount++
                Thread.State.WAITING -> waitingCount++
                Thread.State.TIMED_WAITING -> timedWaitingCount++
                Thread.State.TERMINATED -> terminatedCount++
                else -> unknownCount++
            }

            val isMain = thread.id == mainId
            // Always false when no threadId is requested.
            val isCurrent = threadId != null && thread.id == threadId

            // isMain threads are always included regardless of isCurrent / includeOthers.
            val shouldAdd = when {
                // These checks come before the empty test, so the main and requested threads are
                // kept even with an empty stack and never add to emptyCount.
                isMain -> true
                threadId != null && thread.id == threadId -> true
                stackTrace.isEmpty() -> {
                    emptyCount++
                    false
                }
                // HashSet.add returns false for a duplicate list, so this one call both records
                // the stack and decides whether the thread is kept.
                includeOthers -> seenStacks.add(stackTrace.toList())
                else -> false
            }

            if (shouldAdd) {
                snapshots += ThreadSnapshot.create(thread, stackTrace, isMain, isCurrent)
            }
        }

        return ThreadDumperResult(
            threadSnapshots = snapshots,
            threadsInfo = ThreadsInfo(
                newCount,
                runnableCount,
                blockedCount,
                waitingCount,
                timedWaitingCount,
                terminatedCount,
                unknownCount
            ),
            emptyThreadCount = emptyCount
        )
    }

    /**
     * Captures the stack traces of all live threads and builds the dump from them.
     */
    fun dumpAllThreads(
        threadId: Long? = null,
        includeOthers: Boolean = false
    ): ThreadDumperResult = buildDump(captureAllStackTraces(), mainThreadId, threadId, includeOthers)
}
