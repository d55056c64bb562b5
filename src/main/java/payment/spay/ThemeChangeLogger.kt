/*
 * Prints the button's text color resource, its resolved color, the background resource and the
 * background drawable to standard output. Calling the object as a function does the same thing.
 */
package payment.spay

import androidx.core.content.ContextCompat
import spay.sdk.view.SPayMaterialButton

internal class ThemeChangeLogger(private val button: SPayMaterialButton) : () -> Unit {
    fun logThemeChanged() {
        println("SPayMaterialButton onThemeChanged: ${button.textColorResId} (${button.context.getColor(button.textColorResId)}), ${button.backgroundResId} ${ContextCompat.getDrawable(button.context, button.backgroundResId)}")
    }

    override fun invoke() {
        this.logThemeChanged()
    }
}
