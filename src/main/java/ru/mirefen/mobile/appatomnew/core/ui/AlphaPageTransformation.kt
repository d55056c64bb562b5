/*
 * Fades ViewPager2 pages by offset: the centred page stays opaque, neighbours dim, and pages more
 * than one position away get a fixed alpha of 0.1.
 */
package ru.mirefen.mobile.appatomnew.core.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class AlphaPageTransformation : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {
                page.alpha = 0.1f
            }
            position > 1 -> {
                page.alpha = 0.1f
            }
            else -> {
                // Position 0.5 gives 0.5, while 0.9 gives 0.1, which the floor raises to 0.2.
                page.alpha = max(0.2f, (1 - abs(position)))
            }
        }
    }
}
