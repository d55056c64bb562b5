/*
 * Startup initializer that installs a logger delegate supplied by the application context, when
 * the context provides one, and returns the shared Logger.
 */
package ru.ok.tracer.utils

import android.content.Context
import ru.ok.tracer.HasTracerLogger
import ru.ok.tracer.startup.Initializer

class LoggerInitializer : Initializer<Logger> {
    override fun create(context: Context): Logger {
        // If getting the delegate throws, the current delegate stays in place.
        try {
            if (context is HasTracerLogger) {
                Logger.setDelegate(context.getTracerLoggerDelegate())
            }
        } catch (e: Exception) {
            Logger.d("Falling back to default logger delegate")
        }

        return Logger
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
