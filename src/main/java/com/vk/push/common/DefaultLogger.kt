/*
 * Forwards each log level to the matching android.util.Log call, using the prefix as the tag.
 * Child loggers extend that tag, so nested createLogger calls build a colon-separated path.
 */
package com.vk.push.common

import android.util.Log

internal class DefaultLogger(private val prefix: String? = null) : Logger {

    override fun error(message: String, throwable: Throwable?) {
        Log.e(prefix, message, throwable)
    }

    override fun warn(message: String, throwable: Throwable?) {
        Log.w(prefix, message, throwable)
    }

    override fun info(message: String, throwable: Throwable?) {
        Log.i(prefix, message, throwable)
    }

    override fun debug(message: String, throwable: Throwable?) {
        Log.d(prefix, message, throwable)
    }

    override fun verbose(message: String, throwable: Throwable?) {
        Log.v(prefix, message, throwable)
    }

    override fun createLogger(tag: String): Logger {
        // Example: prefix "Push" and tag "Net" give the tag "Push:Net". With no prefix, the tag
        // alone is used.
        return DefaultLogger(if (prefix != null) "$prefix:$tag" else tag)
    }
}
