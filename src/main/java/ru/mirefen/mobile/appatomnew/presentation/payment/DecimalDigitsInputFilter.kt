package ru.mirefen.mobile.appatomnew.presentation.payment

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount field take at most [digits] digits after the decimal point (dot or comma).
 */
class DecimalDigitsInputFilter(private val digits: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val separator = result.indexOfFirst { it == '.' || it == ',' }
        if (separator < 0) return null
        val fraction = result.substring(separator + 1)
        return if (fraction.length > digits || fraction.any { !it.isDigit() }) "" else null
    }
}
