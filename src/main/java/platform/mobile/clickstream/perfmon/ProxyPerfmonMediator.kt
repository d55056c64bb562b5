package platform.mobile.clickstream.perfmon

import java.util.LinkedList
import java.util.Queue

import platform.mobile.clickstream.models.perfmon.timing.TimingEvent

/**
 * Queues timing events until a real mediator is set, then hands every queued event to it.
 */
internal class ProxyPerfmonMediator : PerfmonMediator {

    /**
     * Volatile so the unlocked read in handleTimingEvent sees a mediator assigned under the lock.
     */
    @Volatile
    private var innerPerfmonMediator: PerfmonMediator? = null

    /**
     * Guarded by this; only read or written inside synchronized blocks.
     */
    private val pendingEvents: Queue<TimingEvent> = LinkedList()

    private val isInnerPerfmonMediatorSet: Boolean
        get() = innerPerfmonMediator != null

    override fun handleTimingEvent(timingEvent: TimingEvent) {
        if (isInnerPerfmonMediatorSet) {
            innerPerfmonMediator!!.handleTimingEvent(timingEvent)
        } else {
            // We will acquire lock only in case there is no mediator
            synchronized(this) {
                // Re-checked under the lock because the mediator may have been set after the first
                // check; queuing then would leave the event in a queue that is no longer drained.
                if (isInnerPerfmonMediatorSet) {
                    innerPerfmonMediator!!.handleTimingEvent(timingEvent)
                } else {
                    pendingEvents.add(timingEvent)
                }
            }
        }
    }

    internal fun setInnerPerfmonMediator(perfmonMediator: PerfmonMediator) {
        // As we are trying to send pending events we have to lock the thread
        synchronized(this) {
            // Assignment and draining share one lock, so a concurrent caller either queues before
            // the drain or forwards directly.
            this.innerPerfmonMediator = perfmonMediator
            // Sending all pending events that were queued while mediator was null
            var pendingEvent = pendingEvents.poll()
            while (pendingEvent != null) {
                innerPerfmonMediator!!.handleTimingEvent(pendingEvent)
                pendingEvent = pendingEvents.poll()
            }
        }
    }
}
