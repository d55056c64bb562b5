/*
 * Models a selectable payment method with value equality over all seven fields, including the
 * mutable selected flag, plus a lowercase view of the merchant name.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

class MerchantPaymentMethod(
    val id: String?,
    val mps: String? = "",
    val merchant: String,
    val type: String?,
    val name: String?,
    val mask: String? = "",
    var selected: Boolean
) : Item {

    /**
     * lowercase uses the invariant locale, so the result does not depend on the device language.
     */
    fun getMerchantLowerCase(): String {
        return merchant.lowercase()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantPaymentMethod) return false

        if (id != other.id) return false
        // mps and mask default to an empty string but also accept null, and null and "" are not
        // equal here.
        if (mps != other.mps) return false
        if (merchant != other.merchant) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (mask != other.mask) return false
        // Two methods that differ only in selection are unequal and usually hash differently.
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (mps?.hashCode() ?: 0)
        result = 31 * result + merchant.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (mask?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "MerchantPaymentMethod(id=$id, mps=$mps, merchant=$merchant, type=$type, name=$name, mask=$mask, selected=$selected)"
    }

    companion object {

    }
}
