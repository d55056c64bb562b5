package ru.mirefen.mobile.appatomnew.presentation.main

import android.view.View
import kotlin.ranges.coerceAtLeast

/**
 * Whenever [content] or [banner] is laid out, sets the height of [content] so that it
 * ends above the top of [banner], leaving a 6dp gap while the banner has a measured height.
 */
fun syncBannerInsets(content: View, banner: View) {
    fun syncContentPadding(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The gap is 6dp, only while the banner has a measured height. At density 2.0 this is
        // 12px.
        val bannerShown = if (banner.measuredHeight > 0) {
            (6 * content.resources.displayMetrics.density).toInt()
        } else {
            0
        }
        // With banner bottom 1000, height 200, content top 100 and gap 12, the result is 688. It
        // never goes below 0.
        val bottomInset = (banner.bottom - banner.measuredHeight - content.top - bannerShown)
            .coerceAtLeast(0)

        val lp = content.layoutParams
        // Nothing is written until the banner is laid out. Params are set only on a change, which
        // avoids repeated relayouts.
        if (banner.bottom > 0 && lp.height != bottomInset) {
            lp.height = bottomInset
            content.layoutParams = lp
        }
    }

    content.addOnLayoutChangeListener(::syncContentPadding)
    banner.addOnLayoutChangeListener(::syncContentPadding)
}
