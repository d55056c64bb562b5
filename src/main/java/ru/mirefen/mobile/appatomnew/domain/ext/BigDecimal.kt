/*
 * Lazily builds a single ruble currency NumberFormat from the Russian locale and swaps in ₽ as the
 * symbol when the formatter is a DecimalFormat.
 */
package ru.mirefen.mobile.appatomnew.domain.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

private val currencyFormat: NumberFormat by lazy { createRubleCurrencyFormat() }

private fun createRubleCurrencyFormat(): NumberFormat {
	val format = NumberFormat.getCurrencyInstance(getRuLocale())
	return if (format is DecimalFormat) {
		// These symbols come from a DecimalFormat in the default locale, so separators follow the
		// device locale and only the currency and its symbol are set.
		val symbols = DecimalFormat().decimalFormatSymbols.apply {
			currency = format.currency
			currencySymbol = "₽"
		}

		format.apply {
			decimalFormatSymbols = symbols
		}
	} else {
		format
	}
}
