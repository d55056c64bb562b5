package platform.mobile.clickstream.handler

/**
 * Schedules one-shot tasks keyed by an event id, one per id.
 */
interface ITimerHandler {
    /**
     * Schedules a timer for the given event, replacing any existing one.
     */
    fun scheduleTimer(eventId: Int, delayMillis: Long, task: Runnable)

    /**
     * Cancels the timer for the given event.
     */
    fun cancelTimer(eventId: Int)

    companion object
}
