/*
 * Declares first and second extension properties on pairs whose two elements share one type.
 */
package ru.mirefen.mobile.appatomnew.data.local

object DatePairs {
    val <T> Pair<T, T>.first: T
        get() = this.first

    val <T> Pair<T, T>.second: T
        get() = this.second
}
