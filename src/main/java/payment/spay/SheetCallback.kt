/*
 * Bottom sheet callback that snaps the sheet back to expanded when it slides below its collapsed
 * position without a drag in progress and before the listener's layout is ready.
 */
package payment.spay

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val sheetListener: BaseBottomSheetFragment,
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * State changes are ignored, so only slide events can trigger the reset.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        // Negative offsets lie between collapsed and hidden, for example -0.3 while the sheet
        // moves toward hidden.
        val isDraggingUpward = slideOffset < 0

        if (isDraggingUpward && behavior.state != BottomSheetBehavior.STATE_DRAGGING &&
            !sheetListener.isLayoutReady()
        ) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
