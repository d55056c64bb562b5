/*
 * Wraps one of six fixed Severity values as a log level; ordering, hash code and text all come
 * from the wrapped severity.
 */
package ru.ok.tracer

import kotlin.jvm.JvmField

@Deprecated("")
public class LogLevel private constructor(private val severity: Severity) : Comparable<LogLevel> {
    public companion object {
        @JvmField
        public val FATAL: LogLevel = LogLevel(Severity.FATAL)

        @JvmField
        public val ERROR: LogLevel = LogLevel(Severity.ERROR)

        @JvmField
        public val WARNING: LogLevel = LogLevel(Severity.WARNING)

        @JvmField
        public val NOTICE: LogLevel = LogLevel(Severity.NOTICE)

        @JvmField
        public val INFO: LogLevel = LogLevel(Severity.INFO)

        @JvmField
        public val DEBUG: LogLevel = LogLevel(Severity.DEBUG)
    }

    /**
     * Delegates to the numeric severity comparison, so ERROR compared with WARNING is positive and
     * DEBUG sorts lowest.
     */
    override fun compareTo(other: LogLevel): Int {
        return severity.compareTo(other.severity)
    }

    public override fun hashCode(): Int {
        return severity.hashCode()
    }

    /**
     * Returns the same Severity instance this level was built from.
     */
    @Deprecated("")
    public fun toSeverity(): Severity {
        return severity
    }

    public override fun toString(): String {
        return severity.toString()
    }
}
