/*
 * Parses free-form amount text to BigDecimal at scale 2, or to an integer count of hundredths.
 */
@file:JvmName("PaymentServiceItemKt")

package ru.mirefen.mobile.appatomnew.domain.entity

import java.math.BigDecimal

fun toWholeUnits(amount: String): Int {
    return parseAmount(amount).unscaledValue().toInt()
}

fun parseAmount(input: String): BigDecimal {
    // Keeps only digits, dots, commas and minus; if nothing is left, the result is 0.00.
    val cleaned = input.replace(Regex("[^\\d.,-]"), "")
    if (cleaned.isBlank()) return BigDecimal.ZERO.setScale(2)
    val normalized = cleaned.replace(',', '.')
    return try {
        BigDecimal(normalized).setScale(2)
    } catch (_: Exception) {
        BigDecimal.ZERO.setScale(2)
    }
}
