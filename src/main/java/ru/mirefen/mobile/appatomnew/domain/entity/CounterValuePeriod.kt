/*
 * Holds an optional before date and after date as strings, and compares and hashes by both,
 * treating null as equal to null.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class CounterValuePeriod(
    val beforeDate: String?,
    val afterDate: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CounterValuePeriod) return false

        if (beforeDate != other.beforeDate) return false
        if (afterDate != other.afterDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Two null dates hash to 0, and a null beforeDate leaves the result equal to afterDate's
        // hash.
        var result = beforeDate?.hashCode() ?: 0
        result = 31 * result + (afterDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CounterValuePeriod(beforeDate=$beforeDate, afterDate=$afterDate)"
}
