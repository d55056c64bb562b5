/*
 * Runs a swipeable banner pager with tab indicators, advancing on its own every ten seconds and
 * sizing its slot to the current image's aspect ratio. New data arrives through updateState, which
 * replaces the list, clears the pause flags and picks the page. The adapter loads images and
 * reports their intrinsic size to onImageLoaded, which fills the ratio cache that
 * updateCarouselHeight reads. Lifecycle callbacks, the pre-draw visibility check, the touch
 * listener and the page scroll state each update one gating flag and then call scheduleAutoScroll.
 * onDestroy removes everything init registers.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.dispose
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.roundToInt
import ru.mirefen.mobile.appatomnew.R
import ru.mirefen.mobile.appatomnew.domain.entity.AccountBanner

/**
 * The container supplies visibility, resources and the view tree observer; onClick receives the
 * current account number together with the tapped banner.
 */
internal class BannerCarousel(
    private val container: View,
    private val pager: ViewPager2,
    private val tabs: TabLayout,
    private val owner: LifecycleOwner,
    private val onClick: (String, AccountBanner) -> Unit,
) : DefaultLifecycleObserver {
    private val handler = Handler(Looper.getMainLooper())
    private var stateKey = ""
    private var banners: List<AccountBanner> = emptyList()
    /**
     * Holds width divided by height for each banner, looked up by equality; it is pruned to the
     * current list on every update.
     */
    private val aspectRatios = LinkedHashMap<AccountBanner, Float>()
    private var started = false
    /**
     * Holds the result of the pre-draw visibility check, not window focus alone.
     */
    private var windowFocused = false
    private var userTouching = false
    private var scrolling = false
    private var destroyed = false
    /**
     * Survives an empty update, so a new account whose banners arrive later still opens on page 0.
     */
    private var pendingFirstPage = false
    private val heightUpdater = Runnable { updateCarouselHeight() }
    /**
     * Only width changes matter because the target height is derived from width; the update is
     * posted so layout params are not changed mid-layout.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        val widthChanged = right - left != oldRight - oldLeft
        if (widthChanged) pager.post(heightUpdater)
    }
    private val visibleRect = android.graphics.Rect()

    // Advances to the next banner, wrapping around, and re-arms itself.
    private val autoScroller = Runnable {
        if (canAutoScroll()) {
            // The modulo wraps around: with three banners, index 2 goes to 3 % 3 = 0.
            pager.setCurrentItem((pager.currentItem + 1) % banners.size, true)
            scheduleAutoScroll()
        }
    }

    /**
     * stateKey is read when the click happens, so it always reflects the latest account.
     */
    private val adapter = BannerAdapter(
        onClick = { onClick(stateKey, it) },
        onImageLoaded = ::onImageLoaded,
    )
    /**
     * Receives a 0-based position, shown as 1-based, and reads the current banner count when each
     * tab is configured.
     */
    private val tabMediator = TabLayoutMediator(tabs, pager) { tab, position ->
        tab.contentDescription = container.context.getString(R.string.banner_page_status, position + 1, banners.size)
    }
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Dragging or settling pauses auto-advance; returning to idle restarts the full
            // ten-second countdown.
            scrolling = state != ViewPager2.SCROLL_STATE_IDLE
            scheduleAutoScroll()
        }

        override fun onPageSelected(position: Int) {
            updateCarouselHeight()
        }
    }
    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // Down pauses auto-advance and up or cancel resumes it; returning false leaves the
                // gesture to the pager.
                MotionEvent.ACTION_DOWN -> userTouching = true
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> userTouching = false
            }
            scheduleAutoScroll()
            return false
        }
    }

    // The carousel counts as visible when at least half of the pager is on screen and the window has focus.
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        // Integer division decides the threshold: a 301px pager needs at least 150px visible.
        val visible = container.isShown && container.hasWindowFocus() &&
            pager.getGlobalVisibleRect(visibleRect) &&
            visibleRect.height() >= pager.height / 2 && pager.height > 0
        // Rescheduling only on change matters, because rescheduling every frame would reset the
        // timer each time and it would never fire.
        if (visible != windowFocused) {
            windowFocused = visible
            scheduleAutoScroll()
        }
        true
    }

    init {
        // The adapter must be set before tabMediator.attach(), which fails when the pager has no
        // adapter.
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(pageCallback)
        pager.addOnLayoutChangeListener(layoutChangeListener)
        (pager.getChildAt(0) as RecyclerView).addOnItemTouchListener(touchListener)
        tabMediator.attach()
        container.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // If the lifecycle is already started, the observer receives onStart right away.
        owner.lifecycle.addObserver(this)
    }

    fun updateState(state: AccountBannerStore.State) {
        // Skips the work when both the account and the list are equal to what is shown.
        if (state.accountNumber == stateKey && state.banners == banners) return

        val isNewAccount = state.accountNumber != stateKey
        pendingFirstPage = pendingFirstPage || isNewAccount
        stateKey = state.accountNumber
        banners = state.banners
        aspectRatios.keys.retainAll(banners.toSet())
        // A new list clears the pause flags so that auto-advance can resume.
        userTouching = false
        scrolling = false
        adapter.setBanners(banners)
        adapter.notifyDataSetChanged()
        // Hides the slot whose height updateCarouselHeight manages.
        pager.parent.let { it as View }.isGone = banners.isEmpty()
        tabs.isVisible = banners.isNotEmpty()
        pager.isUserInputEnabled = banners.size > 1
        if (banners.isNotEmpty()) {
            // A new account starts at 0; otherwise the page is kept but clamped, so page 4 becomes
            // index 2 when the list shrinks to three.
            pager.setCurrentItem(if (pendingFirstPage) 0 else pager.currentItem.coerceAtMost(banners.lastIndex), false)
            pendingFirstPage = false
            updateCarouselHeight()
        }
        scheduleAutoScroll()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        scheduleAutoScroll()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        // Stopping may swallow the up event, so the touch flag is cleared here.
        userTouching = false
        scheduleAutoScroll()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed = true
        aspectRatios.clear()
        pager.removeCallbacks(heightUpdater)
        pager.removeOnLayoutChangeListener(layoutChangeListener)
        handler.removeCallbacks(autoScroller)
        container.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        (pager.getChildAt(0) as RecyclerView).removeOnItemTouchListener(touchListener)
        pager.unregisterOnPageChangeCallback(pageCallback)
        tabMediator.detach()
        pager.adapter = null
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Cancelling first means every call restarts the ten-second countdown instead of stacking
     * posts.
     */
    private fun scheduleAutoScroll() {
        handler.removeCallbacks(autoScroller)
        if (canAutoScroll()) handler.postDelayed(autoScroller, 10_000L)
    }

    private fun canAutoScroll(): Boolean = started && windowFocused && !userTouching && !scrolling && banners.size > 1

    private fun onImageLoaded(banner: AccountBanner, width: Int, height: Int) {
        // Results for banners no longer listed are dropped, as are drawables without a size, which
        // report intrinsic dimensions of -1.
        if (!destroyed && banner in banners && width > 0 && height > 0) {
            // For example, a 1200x400 image gives a ratio of 3.0.
            aspectRatios[banner] = width.toFloat() / height
            // Only the visible page changes the height, and the change is posted to the next
            // frame.
            if (banners.getOrNull(pager.currentItem) == banner) pager.post(heightUpdater)
        }
    }

    // Sizes the pager's parent to the current banner's aspect ratio, clamped between 68dp and 180dp.
    private fun updateCarouselHeight() {
        if (destroyed) return
        // Worked example at density 3 and width 1080px: the limits are 204 and 540; ratio 3.0
        // gives 360, ratio 1.5 gives 720, clamped to 540, and an unknown ratio gives 204.
        val banner = banners.getOrNull(pager.currentItem) ?: return
        val ratio = aspectRatios[banner]
        val width = pager.width
        if (width == 0) return
        val density = container.resources.displayMetrics.density
        val minHeight = (68 * density).roundToInt()
        val maxHeight = (180 * density).roundToInt()
        val targetHeight = (ratio?.let { width / it } ?: minHeight * 1f).roundToInt().coerceIn(minHeight, maxHeight)
        val slot = pager.parent as? View ?: return
        // Skipping unchanged heights avoids requesting layout again, which would trigger the
        // layout listener.
        if (slot.layoutParams.height != targetHeight) {
            slot.updateLayoutParams<ViewGroup.LayoutParams> { height = targetHeight }
        }
    }

    /**
     * Keeps its own list reference; the caller must call notifyDataSetChanged after setBanners.
     */
    private class BannerAdapter(
        private val onClick: (AccountBanner) -> Unit,
        private val onImageLoaded: (AccountBanner, Int, Int) -> Unit,
    ) : RecyclerView.Adapter<BannerAdapter.Holder>() {
        private var banners: List<AccountBanner> = emptyList()

        fun setBanners(value: List<AccountBanner>) {
            banners = value
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val card = com.google.android.material.card.MaterialCardView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // A 20dp corner radius with outline clipping rounds the image corners as well.
                radius = 20 * resources.displayMetrics.density
                cardElevation = 0f
                clipToOutline = true
            }
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // FIT_CENTER letterboxes the image when the clamped height differs from its
                // natural ratio.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            card.addView(image)
            return Holder(card, image)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val banner = banners[position]
            holder.image.contentDescription = banner.title
            holder.image.load(banner.image) {
                placeholder(R.drawable.ic_banner_smile)
                error(R.drawable.ic_banner_smile)
                // A successful load reports the drawable's intrinsic size so the carousel can
                // cache its ratio.
                listener(
                    onSuccess = { _, result ->
                        onImageLoaded(banner, result.drawable.intrinsicWidth, result.drawable.intrinsicHeight)
                    },
                )
            }
            // Holders are reused, so the listener is cleared explicitly for banners that are not
            // forms.
            if (banner.isForm()) {
                holder.card.setOnClickListener { onClick(banner) }
            } else {
                holder.card.setOnClickListener(null)
            }
            holder.card.isClickable = banner.isForm()
            holder.card.isFocusable = banner.isForm()
        }

        override fun getItemCount(): Int = banners.size

        override fun onViewRecycled(holder: Holder) {
            // Cancels a pending request so that a late result cannot land in the reused view.
            holder.image.dispose()
            holder.image.setImageDrawable(null)
            holder.card.setOnClickListener(null)
        }

        class Holder(
            val card: MaterialCardView,
            val image: ImageView,
        ) : RecyclerView.ViewHolder(card)
    }

    companion object
}
