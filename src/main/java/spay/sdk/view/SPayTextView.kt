/*
 * An AppCompatTextView that applies its SPay font at inflation and stores the resource ids of its
 * XML textColor and background, for onThemeChanged to reapply under the current theme.
 * textColorResId is public, and the background id is exposed through getBntBackgroundResId.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import payment.spay.SPayThemeAware
import payment.spay.TextViewThemeBlock
import spay.sdk.R

open class SPayTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttrs: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttrs), SPayThemeAware {
    val textColorResId: Int
    private val backgroundResId: Int

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.SpayTextView, 0, 0).apply {
            val fontString = getString(R.styleable.SpayTextView_spay_font) ?: "regular"
            typeface = ResourcesCompat.getFont(context, when (fontString) {
                "medium" -> R.font.spay_sans_text_medium
                "semibold" -> R.font.spay_sans_text_semibold
                else -> R.font.spay_sans_text
            })
            recycle()
        }
        // getResourceId(0, 0) returns 0 when textColor is missing or a literal colour, so only
        // referenced colours are refreshed later.
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textColor), 0, 0).apply {
            textColorResId = getResourceId(0, 0)
            recycle()
        }
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.background), 0, 0).apply {
            backgroundResId = getResourceId(0, 0)
            recycle()
        }
    }

    fun getBntBackgroundResId(): Int = backgroundResId

    override fun onThemeChanged() {
        TextViewThemeBlock(this)
        if (textColorResId != 0) setTextColor(context.getColor(textColorResId))
        // Unlike the colour, this runs even when the id is 0, which removes the background.
        setBackgroundResource(backgroundResId)
    }
}
