/*
 * Process-wide logging facade that prefixes every tag with "Clkstr " and forwards each call to the
 * held Logger, which starts as a StubLogger. measureTime wraps a Callable with debug lines for its
 * start, its end and the elapsed time, and returns the Callable's result.
 */
package platform.mobile.clickstream.log

import java.util.concurrent.Callable
import platform.mobile.clickstream.utils.TimeFormatUtils

internal object ClkstrLogger {
    private var logLevels = listOf(Logger.LogLevel.NONE)
    private var logger: Logger = StubLogger()

    fun logDebug(tag: String, message: String) {
        logger.debug("Clkstr $tag", message)
    }

    fun logError(tag: String, message: String) {
        logger.error("Clkstr $tag", message)
    }

    fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable) {
        logger.error("Clkstr $tag", message, throwable)
    }

    fun logInfo(tag: String, message: String) {
        logger.info("Clkstr $tag", message)
    }

    fun measureTime(tag: String, callable: Callable<*>): Any? {
        val start = TimeFormatUtils.nanoTime()
        logger.debug("Clkstr $tag", "Начало: $start")
        val result = callable.call()
        val end = TimeFormatUtils.nanoTime()
        logger.debug("Clkstr $tag", "Окончание: $end")
        // Nanoseconds become whole milliseconds by integer division, e.g. 2,500,000 ns gives 2. If
        // the callable throws, no end lines are logged and the exception propagates.
        val elapsed = (end - start) / 1000000
        logger.debug("Clkstr $tag", "Прошло: $elapsed")
        return result
    }

    fun logWarning(tag: String, message: String) {
        logger.warning("Clkstr $tag", message)
    }
}
