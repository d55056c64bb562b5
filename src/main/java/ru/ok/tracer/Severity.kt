/*
 * Defines six named severities, each with a fixed numeric weight used only for ordering; the name
 * serves as both hash input and printed text.
 */
package ru.ok.tracer

import kotlin.jvm.JvmField

public class Severity private constructor(
    private val name: String,
    private val intValue: Int
) : Comparable<Severity> {
    public companion object {
        @JvmField
        public val FATAL: Severity = Severity("FATAL", 9000)

        @JvmField
        public val ERROR: Severity = Severity("ERROR", 6000)

        @JvmField
        public val WARNING: Severity = Severity("WARNING", 5000)

        @JvmField
        public val NOTICE: Severity = Severity("NOTICE", 4000)

        @JvmField
        public val INFO: Severity = Severity("INFO", 3000)

        @JvmField
        public val DEBUG: Severity = Severity("DEBUG", 2000)
    }

    /**
     * Orders by numeric weight: ERROR (6000) against WARNING (5000) gives a positive result, and
     * DEBUG (2000) ranks lowest.
     */
    override fun compareTo(other: Severity): Int {
        return intValue.compareTo(other.intValue)
    }

    public override fun hashCode(): Int {
        return name.hashCode()
    }

    public override fun toString(): String {
        return name
    }
}
