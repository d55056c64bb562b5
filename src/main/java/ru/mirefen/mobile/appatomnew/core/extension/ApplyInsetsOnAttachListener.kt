/*
 * Defers an insets request until the view is attached, because insets requested on a detached view
 * are not dispatched to it.
 */
package ru.mirefen.mobile.appatomnew.core.extension

import android.view.View
import androidx.core.view.ViewCompat

/** Listener that applies insets on view attach */
internal class ApplyInsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) = Unit

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means each registration triggers only one request.
        v.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
    }
}
