/*
 * Holds a merchant code and its display name as an Item from the fingerprintadapter package. Both
 * values are fixed at construction, and equality and hashing use both fields, so two instances
 * with the same pair are interchangeable.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class AccountMerchant(
        private val merchant: String,
        private val merchantName: String) : Item {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountMerchant) return false

        if (merchant != other.merchant) return false
        if (merchantName != other.merchantName) return false

        return true
    }

    /**
     * The hash is 31 times the merchant hash plus the name hash, which matches equals. For
     * example, hashes 1 and 2 give 33.
     */
    override fun hashCode(): Int {
        var result = merchant.hashCode()
        result = 31 * result + merchantName.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountMerchant(merchant=$merchant, merchantName=$merchantName)"
    }
}
