/*
 * Plain value record; equals, hashCode, toString and copy cover all six properties.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class MerchantService(
    val name: String,
    val nds: String,
    val codeInBilling: String,
    val amount: String,
    val amountWithBills: String,
    val merchants: List<String>
)
