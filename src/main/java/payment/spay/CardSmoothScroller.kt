/*
 * Smooth scroller that takes its final scroll distance from the host instead of the default
 * alignment, and its speed from the host's speedScale.
 */
package payment.spay

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CardSmoothScroller(
    val host: CardRecyclerHost,
    context: Context
) : LinearSmoothScroller(context) {

    public override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: RecyclerView.SmoothScroller.Action
    ) {
        // Without a RecyclerView or layout manager no distance can be computed, so the action is
        // left unchanged.
        if (host.recyclerView == null || host.recyclerView?.layoutManager == null) {
            return
        }

        val result = host.calculateScrollDistance(host.recyclerView!!.layoutManager!!, targetView)
        val dx = result[0]
        val dy = result[1]
        // Duration follows the longer axis: dx=-300 and dy=40 give a distance of 300 px, and a
        // zero distance gives duration 0, so no update is made.
        val distance = Math.max(Math.abs(dx), Math.abs(dy))
        val duration = calculateTimeForDeceleration(distance)
        if (duration > 0) {
            action.update(dx, dy, duration, mDecelerateInterpolator)
        }
    }

    /**
     * The result is milliseconds per pixel: speedScale 100 at 400 dpi gives 0.25, so a larger
     * speedScale scrolls more slowly.
     */
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
        host.speedScale / displayMetrics.densityDpi
}
