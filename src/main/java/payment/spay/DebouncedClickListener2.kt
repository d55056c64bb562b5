/*
 * Ignores clicks that come within 400 ms of the last accepted one, sharing that timestamp through
 * a LongRef: after an accepted click at 1000 ms, a click at 1300 is dropped and one at 1450 runs.
 */
package payment.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener2(
    private val lastClickTime: Ref.LongRef,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime.element < 400) return
        lastClickTime.element = SystemClock.elapsedRealtime()
        action(v!!)
    }
}
