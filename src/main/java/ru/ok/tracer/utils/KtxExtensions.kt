/*
 * Random sampling helper.
 */
package ru.ok.tracer.utils

import kotlin.random.Random

/**
 * For 10, nextLong yields 0..9 and only 0 passes, so about 1 in 10 is true; null or negative gives
 * false, zero gives true.
 */
internal fun testProbability(denominator: Long?): Boolean = when {
    denominator == null -> false
    (denominator < 0) -> false
    (denominator == 0L) -> true
    (Random.nextLong(denominator) == 0L) -> true // Random.nextLong(0) will throw exception
    else -> false
}
