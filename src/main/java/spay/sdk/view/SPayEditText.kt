/*
 * Applies one of three bundled SPay fonts to an AppCompatEditText, chosen once from the spay_font
 * attribute at inflation.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import spay.sdk.R

open class SPayEditText(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatEditText(context, attributeSet) {

    init { context.theme.obtainStyledAttributes(attributeSet, R.styleable.SpayTextView, 0, 0).apply {
            val fontString = getString(R.styleable.SpayTextView_spay_font) ?: "regular"
            // Only "medium" and "semibold" get their own faces; a missing value, "regular" or
            // anything else, such as "bold", gets the regular font.
            typeface = ResourcesCompat.getFont(context, when(fontString) {
                "medium" -> R.font.spay_sans_text_medium
                "semibold" -> R.font.spay_sans_text_semibold
                else -> R.font.spay_sans_text
            })
            recycle()
        }
    }
}
