/*
 * Holds a fixed list of page numbers from 1 to 28 and a mutable list of merchant payment methods.
 * Callers fill that list, narrow it to bank methods and clear it.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentMethod

class PaymentsModel {
    val pageNumbers =
        listOf(
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21,
            22,
            23,
            24,
            25,
            26,
            27,
            28,
        )
    var merchantMethods = mutableListOf<MerchantPaymentMethod>()

    /**
     * Filters in place. Every method whose type is not exactly "BANK" is removed, each remaining
     * method is marked selected, and the same list object is returned, so later changes to
     * merchantMethods show through it. For example, types [BANK, CARD, BANK] leave the two BANK
     * entries, both selected.
     */
    fun filterNonBankMethods(): List<MerchantPaymentMethod> {
        this.merchantMethods.removeIf { mph ->
            isNotBankMethod(mph)
        }

        this.merchantMethods.forEach { mph ->
            mph.selected = true
        }

        return merchantMethods
    }

    /**
     * The comparison is exact and case-sensitive, so a type of "bank" counts as not a bank method.
     */
    private fun isNotBankMethod(methods: MerchantPaymentMethod): Boolean = methods.type != "BANK"

    fun clearMethods() {
        this.merchantMethods.clear()
    }
}
