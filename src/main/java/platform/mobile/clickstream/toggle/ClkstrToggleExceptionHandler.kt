/*
 * Uncaught-exception handler that, on the first crash only, saves the class names from the top
 * frames of the innermost cause to the toggle prefs. It then passes every exception on to the
 * handler that was the default when it was constructed.
 */
package platform.mobile.clickstream.toggle

import java.util.concurrent.atomic.AtomicBoolean

class ClkstrToggleExceptionHandler(private val prefs: ClkstrTogglePrefs) : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    private val isFirstException = AtomicBoolean(false)

    /**
     * Follows the cause chain down to the last throwable that has no cause.
     */
    private fun getRootCause(e: Throwable) : Throwable {
        val cause = e.cause ?: return e
        return this.getRootCause(cause)
    }

    private fun getClampDepth(depth: Int): Int {
        val maxDepth = 10
        return if (depth > maxDepth) maxDepth else depth
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (this.isFirstException.compareAndSet(false, true)) {
            val rootCause = this.getRootCause(exception)
            val trace = rootCause.stackTrace

            if (trace.isNotEmpty()) {
                // Keeps at most the first 10 frames: a 25-frame trace stores 10 names, and a
                // 4-frame trace stores 4.
                val crashedTrace = trace.copyOfRange(0, getClampDepth(trace.size))
                val crashedClasses = mutableListOf<String>()
                for (stackTraceElement in crashedTrace) {
                    crashedClasses.add(stackTraceElement.className)
                }
                this.prefs.saveCrashedClasses(crashedClasses)
            }
        }
        this.defaultHandler?.uncaughtException(thread, exception)
    }
}
