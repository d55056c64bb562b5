/*
 * Click listener that drops rapid repeat clicks, hides the keyboard and sends ViewClickEvent to
 * the fragment's view model. The last accepted click time is kept in a shared LongRef.
 */
package payment.spay

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener5(
    private val lastClickTime: Ref.LongRef,
    private val fragment: ScreenFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore clicks that come within 400 ms of the last accepted one
        if (currentTime - lastClickTime.element < 400) {
            return
        }
        lastClickTime.element = SystemClock.elapsedRealtime()

        val activity = fragment.requireActivity()
        val focusedView = activity.currentFocus ?: View(activity)
        KeyboardUtils.hideKeyboard(activity, focusedView)

        (fragment.viewModel as ScreenViewModel).dispatch(ViewClickEvent)
    }
}
