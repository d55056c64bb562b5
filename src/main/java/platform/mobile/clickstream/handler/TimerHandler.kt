package platform.mobile.clickstream.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Runs scheduled tasks on the looper's thread. Each event id is used directly as the message what
 * code.
 */
class TimerHandler(
    looper: Looper
) : Handler(looper), ITimerHandler {

    // Map of message ids to the tasks scheduled for them
    private val pendingRunnables: MutableMap<Int, Runnable> = mutableMapOf()

    /**
     * Schedules a one-time task for the given event type after [delayMillis].
     * Replaces any existing scheduled task of the same type.
     */
    override fun scheduleTimer(eventId: Int, delayMillis: Long, task: Runnable) {
        // Drops any pending message for this id, so only the newest task fires, and fires once.
        removeMessages(eventId)
        pendingRunnables[eventId] = task
        sendEmptyMessageDelayed(eventId, delayMillis)
    }

    /**
     * Cancels a scheduled task if any.
     */
    override fun cancelTimer(eventId: Int) {
        removeMessages(eventId)
        pendingRunnables.remove(eventId)
    }

    /**
     * Invoked when the scheduled message is processed.
     */
    override fun handleMessage(msg: Message) {
        val eventType = msg.what
        // A task stays registered after it runs until cancelTimer removes it. Messages with no
        // task go to default Handler handling.
        if (pendingRunnables.containsKey(eventType)) {
            pendingRunnables[eventType]?.run()
        } else {
            super.handleMessage(msg)
        }
    }
}
