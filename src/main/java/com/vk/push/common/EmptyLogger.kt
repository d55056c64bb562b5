/*
 * A Logger that discards messages at every level.
 */
package com.vk.push.common

class EmptyLogger : Logger {
    override fun error(message: String, throwable: Throwable?) = Unit
    override fun warn(message: String, throwable: Throwable?) = Unit
    override fun info(message: String, throwable: Throwable?) = Unit
    override fun debug(message: String, throwable: Throwable?) = Unit
    override fun verbose(message: String, throwable: Throwable?) = Unit
    override fun createLogger(tag: String): Logger {
        // Returns itself, since a child of a no-op logger needs no state of its own.
        return this
    }
}
