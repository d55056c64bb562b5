/*
 * Writes messages at each level to Android's Log with the prefix as the tag; createLogger builds
 * child loggers with nested tags.
 */
package ru.rustore.sdk.pushclient.common.logger

import android.util.Log

internal class DefaultLogger(
    private val prefix: String? = null
) : Logger {

    /**
     * A null prefix gives a child tagged just with tag, while prefix "a" with tag "b" gives "a:b".
     */
    override fun createLogger(tag: String): Logger = DefaultLogger(prefix?.plus(":${tag}") ?: tag)

    override fun error(message: String, error: Throwable?) {
        Log.e(prefix, message, error)
    }

    override fun warn(message: String, error: Throwable?) {
        Log.w(prefix, message, error)
    }

    override fun info(message: String, error: Throwable?) {
        Log.i(prefix, message, error)
    }

    override fun debug(message: String, error: Throwable?) {
        Log.d(prefix, message, error)
    }

    override fun verbose(message: String, error: Throwable?) {
        Log.v(prefix, message, error)
    }
}
