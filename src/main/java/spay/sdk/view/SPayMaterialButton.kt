/*
 * A MaterialButton that sets its SPay font at inflation and records the resource ids behind its
 * XML textColor and background, so that onThemeChanged, from SPayThemeAware, can resolve them
 * again against the context's current theme. Only ids are stored; a field stays 0 when its
 * attribute is absent or given as a literal value, and that 0 turns the matching reapply step into
 * a no-op.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import payment.spay.SPayThemeAware
import payment.spay.ThemeChangeLogger
import spay.sdk.R

class SPayMaterialButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attributeSet, defStyleAttr),
    SPayThemeAware {

    val textColorResId: Int
    val backgroundResId: Int
    init { context.theme.obtainStyledAttributes(attributeSet, R.styleable.SpayTextView, 0, 0).apply {
            val fontString = getString(R.styleable.SpayTextView_spay_font) ?: "regular"
            typeface = ResourcesCompat.getFont(context, when (fontString) {
                "medium" -> R.font.spay_sans_text_medium
                "semibold" -> R.font.spay_sans_text_semibold
                else -> R.font.spay_sans_text
            })
            recycle()
        }

        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textColor), 0, 0)
            .apply {
                textColorResId = getResourceId(0, 0)
                recycle()
            }
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.background), 0, 0)
            .apply {
                backgroundResId = getResourceId(0, 0)
                recycle()
            }
    }

    override fun onThemeChanged() {
        ThemeChangeLogger(this)
        if (backgroundResId != 0) {
            // The old background and tint are dropped first so the new drawable shows its own
            // colours; mutate() keeps state changes to it off other users of that drawable.
            setBackground(null)
            setBackgroundTintList(null)
            background = AppCompatResources.getDrawable(context, backgroundResId)?.mutate()
        }

        if (textColorResId != 0) setTextColor(context.getColor(textColorResId))
        refreshDrawableState()
        invalidate()
    }
}
