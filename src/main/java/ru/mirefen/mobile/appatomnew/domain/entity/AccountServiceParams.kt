/*
 * Holds three nullable switches (services, counters and payments) as an immutable Item. Equality
 * and hashing are by value across all three fields.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class AccountServiceParams(
        private val services: Boolean?,
        private val counters: Boolean?,
        private val payments: Boolean?) : Item {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountServiceParams) return false

        // Nullable Booleans are compared with ==, so null matches only null and is not equal to
        // false.
        if (services != other.services) return false
        if (counters != other.counters) return false
        if (payments != other.payments) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field maps to 0. For example, services set to true with the other two null gives
        // 1231*31*31 = 1182991.
        var result = services?.hashCode() ?: 0
        result = 31 * result + (counters?.hashCode() ?: 0)
        result = 31 * result + (payments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountServiceParams(services=$services, counters=$counters, payments=$payments)"
    }
}
