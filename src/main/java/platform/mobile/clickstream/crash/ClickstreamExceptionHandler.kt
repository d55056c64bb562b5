/*
 * Records uncaught exceptions as crash events, then passes them on to the default handler that was
 * installed earlier. The first crash is tracked on a dedicated single-thread coroutine scope while
 * the crashing thread waits on a latch. Any later crash skips tracking and goes straight to the
 * default handler.
 */
package platform.mobile.clickstream.crash

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import platform.mobile.clickstream.configuration.AppSettingsManager
import platform.mobile.clickstream.interactor.AnalyticsMediator
import platform.mobile.clickstream.log.ClkstrLogger

/**
 * Обработчик исключений с поддержкой сохранения в блокирующем режиме
 */
internal class ClickstreamExceptionHandler(
    private val analyticsMediator: AnalyticsMediator,
    private val settingsManager: AppSettingsManager,
    private val applicationContext: Context
) : Thread.UncaughtExceptionHandler {

    /**
     * Captured when this object is created, so it is whichever handler was the default at that
     * moment, and if it is null the exception stops here after tracking.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val crashInProgress = AtomicBoolean(false)
    private val scope = CoroutineScope(
        SupervisorJob() +
                Executors.newSingleThreadExecutor {
                    Thread(it, "Clickstream exception handler")
                }.asCoroutineDispatcher()
    )

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // Only the first call wins the flag, so a crash raised while a crash is being saved is not
        // tracked again.
        if (crashInProgress.compareAndSet(false, true)) {
            val saveLatch = CountDownLatch(1)
            scope.launch {
                try {
                    analyticsMediator.trackCrash(CrashBuilder.buildCrashEventWithProcess(
                        exception, thread = thread,
                        anrTicks = settingsManager.anrToggle.getValue(),
                        applicationContext = applicationContext,
                    ))
                } catch (innerException: Exception) {
                    ClkstrLogger.logErrorWithThrowable("ClickstreamExceptionHandler", "Ошибка при сохранении краша", innerException)
                } finally {
                    // Counting down in finally releases the waiting thread even when tracking
                    // throws.
                    saveLatch.countDown()
                }
            }
            try {
                // Waits at most 1.5 seconds, and on timeout the crash is forwarded while saving
                // may still be running.
                saveLatch.await(1500L, TimeUnit.MILLISECONDS)
            } catch (ex: InterruptedException) {
                ClkstrLogger.logWarning("ClickstreamExceptionHandler", "Ожидание сохранения краша было прервано")
            }
        }
        defaultHandler?.uncaughtException(thread, exception)
    }
}
