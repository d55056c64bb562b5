/*
 * Watches the main thread for stalls. A background thread posts a runnable to the main looper and
 * counts the one-second ticks that pass before it runs. When the count reaches the tick limit, an
 * ANR crash event built from a thread dump is sent to the mediator that was passed to start.
 */
package platform.mobile.clickstream.crash

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.interactor.AnalyticsMediator

internal class AnrMonitor(settingsManager: SettingsManager) {
    private companion object {
        private val tickIntervalMillis =  TimeUnit.SECONDS.toMillis(1)
    }
    private var analyticsMediator: AnalyticsMediator? = null
    private val anrDetected = AtomicBoolean()
    private val monitorThread = AnrMonitorThread()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read once at construction, so later changes to anrTicksCount do not affect this monitor.
     */
    private val ticksLimit: Int = settingsManager.anrTicksCount
    /**
     * Runs on the main thread, and setting the flag marks that the main thread was responsive
     * since the last post.
     */
    private val tickRunnable = Runnable { anrDetected.set(true) }

    fun handleAnr() {
        Log.d("Clickstream Anr monitor", "Handle ANR")
        analyticsMediator?.trackCrash(CrashBuilder.createAnrEvent())
    }

    fun start(analyticsMediator: AnalyticsMediator) {
        this.analyticsMediator = analyticsMediator
        if (monitorThread.isAlive) {
            Log.d("Clickstream Anr monitor", "Anr monitor already running")
            return
        }
        try {
            monitorThread.name = "Anr monitor thread"
        } catch (e: SecurityException) {
            // ignore
        }
        monitorThread.start()
        Log.d("Clickstream Anr monitor", "Anr monitor started")
    }

    private inner class AnrMonitorThread : Thread() {
        override fun run() {
            var tickPosted = false
            var ticksCount = 1
            while (!isInterrupted) {
                if (!tickPosted) {
                    anrDetected.set(false)
                    mainHandler.post(tickRunnable)
                    ticksCount = 1
                }
                try {
                    sleep(tickIntervalMillis)
                } catch (ex: InterruptedException) {
                    break
                }
                // With a limit of 5, the count climbs from 1 to 5 over four unanswered seconds,
                // and the event is reported only once because later ticks go past the limit. No
                // new runnable is posted until the pending one runs, and that run resets the
                // count.
                if (!anrDetected.get()) {
                    ticksCount++
                    if (ticksCount == ticksLimit) {
                       handleAnr()
                    }
                    tickPosted = true
                } else
                    tickPosted = false
            }
        }
    }
}
