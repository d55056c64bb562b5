/*
 * Debounces clicks: the callback runs only if debounceInterval milliseconds of elapsedRealtime
 * have passed since the last accepted click.
 */
package ru.mirefen.mobile.appatomnew.core.ui

import android.os.SystemClock
import android.view.View

class SafeClickListener constructor(
    private val debounceInterval: Int = 1000,
    private val callback: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) return

        // Only accepted clicks move the timestamp, so rapid taps do not extend the lockout.
        lastClickTime = SystemClock.elapsedRealtime()
        callback(v)
    }
}
