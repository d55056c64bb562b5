/*
 * Ties the account pager to the main screen. Scrolling toggles whether swiping is enabled. Each
 * selected page resets and resyncs page state, updates the stored position, notifies the fragment
 * and hides both bottom sheets.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior

private class PageChangeCallback(private val fragment: MainScreenFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Swiping is enabled only while the pager is idle and disabled while it is dragging or
        // settling.
        fragment.mainScreenViewModel.updateSwipeEnabled(state == ViewPager2.SCROLL_STATE_IDLE)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // While the account list is flagged as changed, selections are skipped entirely, including
        // the swipe and bottom sheet updates.
        if (fragment.isAccountListChanged) return

        with(fragment) {
            with(mainScreenViewModel) {
                updateSwipeEnabled(binding.scrollView.scrollState == ViewPager2.SCROLL_STATE_IDLE)
                resetPageState()
                syncPageState()
            }
            // The position is stored before onAccountPageSelected runs, so the handler sees the
            // new value.
            accountPosition = position

            onAccountPageSelected(position)

            // Hide both bottom sheets when another page is selected
            bottomSheetBehaviorCommonEvent.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetBehaviorApplicationAccepted.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
