/*
 * Billing service line with current and old amounts, merchant options and a selection flag;
 * derived amounts reparse the text on every read.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import java.math.BigDecimal

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class PaymentServiceItem(
    val codeInBilling: String,
    val name: String,
    var amount: String,
    var amountBills: String,
    val oldAmount: String,
    val oldAmountBills: String,
    val nds: String,
    val payableMerchant: String,
    val payableMerchants: List<String>,
    var selected: Boolean,
) : Item {
    /**
     * Trimmed, lowercased merchant name, for case-insensitive key matching.
     */
    val payableMerchantKey: String
        get() = payableMerchant.trim().lowercase()

    /**
     * Hundredths, not whole units: "12,50" gives 1250.
     */
    val amountWhole: Int
        get() = toWholeUnits(amount)

    val amountBillsWhole: Int
        get() = toWholeUnits(amountBills)

    /**
     * Sum at scale 2, e.g. "10,5" and "2" give 12.50.
     */
    val totalAmount: BigDecimal
        get() = parseAmount(amount).add(parseAmount(amountBills))
}
