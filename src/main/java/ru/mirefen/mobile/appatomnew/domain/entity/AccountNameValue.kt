/*
 * Describes an account entry with an id, number, name and selection flag, implemented as an Item.
 * Equality, hashing and toString all cover the same four private fields, so equal entries always
 * share a hash.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class AccountNameValue: Item {

    private var id: String? = null
    private var accountNumber: String? = null
    private var accountName: String? = null
    private var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNameValue) return false

        if (id != other.id) return false
        if (accountNumber != other.accountNumber) return false
        if (accountName != other.accountName) return false
        // Selection counts toward equality, so the same account in selected and unselected states
        // gives two unequal items.
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. Each later field multiplies the running total by 31 before
        // adding its own hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (accountName?.hashCode() ?: 0)
        // Following the JVM Boolean contract, true hashes to 1231 and false to 1237.
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountNameValue(id=$id, accountNumber=$accountNumber, accountName=$accountName, selected=$selected)"
    }

    /**
     * A nested data class that carries the same four fields, all optional, with defaults of null
     * or false.
     */
    data class Builder(
            private var id: String? = null,
            private var accountNumber: String? = null,
            private var accountName: String? = null,
            private var selected: Boolean = false
    )
}
