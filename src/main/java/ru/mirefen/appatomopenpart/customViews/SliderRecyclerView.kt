/*
 * Pages a RecyclerView while a row of progress bars, one per page, is filled by a three-second
 * CountDownTimer for each page. setSlider must run before scrollToPosition, because it attaches
 * the snap helper, builds the bars and creates the timers that scrollToPosition indexes. When a
 * timer finishes, it resets all bars, cancels all timers, starts the next page's timer and scrolls
 * the list there. A fling does the same for its snapped target. currentPosition, progressBars and
 * timers are shared by these paths and indexed by page.
 */
package ru.mirefen.appatomopenpart.customViews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.utils.ViewUtils
import ru.mirefen.atomopenpart.R

open class SliderRecyclerView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private var recyclerView: RecyclerView
    private var indicatorContainer: LinearLayout
    /**
     * Number of pages, set by setSlider and used to decide how many bars, and so timers, exist.
     */
    private var sliderCount: Int = 0
    /**
     * Index of the page whose timer runs, read and written by the snap helper, scrollToPosition
     * and onFinish.
     */
    private var currentPosition: Int = 0
    private var progressBars = ArrayList<ProgressBar>()
    /**
     * Parallel to progressBars, so timers[i] fills progressBars[i].
     */
    private var timers = ArrayList<CountDownTimer>()

    init {
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its children.
        inflate(getContext(), R.layout.view_slider_recycler, this)

        recyclerView = findViewById(R.id.slider_recycler)
        indicatorContainer = findViewById(R.id.slider_indicators)
    }

    private fun rebuildIndicators() {
        indicatorContainer.removeAllViews()
        progressBars = ArrayList()

        // One bar per page, and a sliderCount of 0 gives an empty range and no bars.
        for (i in 1..sliderCount) {
            val progressBar: View = inflate(context, R.layout.item_slider_progress, null)

            // Bars are 3 dp tall, share the width equally through weight 1, and have 5 dp between
            // them.
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewUtils.dpToPixel(context, 3)
                )
            params.marginEnd = ViewUtils.dpToPixel(context, 5)
            params.weight = 1f
            progressBar.layoutParams = params

            val indicator = progressBar.findViewById<ProgressBar>(R.id.slider_progress)
            indicatorContainer.addView(progressBar)
            progressBars.add(indicator)
        }
    }

    private fun attachSnapHelper() {
        val snapHelper: SnapHelper = object : LinearSnapHelper() {
            // Свайп сдвигает ровно на одну страницу и перезапускает её таймер
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
                val centerView = findSnapView(layoutManager)
                        ?: return RecyclerView.NO_POSITION

                val position = layoutManager.s0(centerView)
                var targetPosition = -1

                if (layoutManager.A()) {
                    targetPosition =
                        if (velocityX < 0) position - 1 else position + 1
                }
                if (layoutManager.B()) {
                    targetPosition =
                        if (velocityY < 0) position - 1 else position + 1
                }

                // The target is clamped to the valid range. A backward fling on page 0 gives -1,
                // which becomes 0.
                targetPosition = targetPosition.coerceAtLeast(0).coerceAtMost(
                    layoutManager.j() - 1
                )

                // Every bar and timer is reset, then the target's timer is replaced with a fresh
                // one so it starts from zero.
                currentPosition = targetPosition
                for (progressBar in progressBars) {
                    progressBar.progress = 0
                }
                for (timer in timers) {
                    timer.cancel()
                }
                timers[currentPosition] =
                    createTimer(currentPosition, progressBars[currentPosition])
                timers[currentPosition].start()

                return targetPosition
            }
        }
        // attachToRecyclerView rejects a RecyclerView that already has an onFlingListener, so the
        // listener is cleared first.
        recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(recyclerView)
    }

    fun scrollToPosition(position: Int) {
        this.currentPosition = position
        recyclerView.layoutManager?.K1(position)
        // Needs the timers built by setSlider. A position outside 0 until sliderCount throws an
        // index error.
        timers[currentPosition].start()
    }

    fun createTimer(i: Int, progressBar: ProgressBar) : CountDownTimer {
        var timerProgress = 0
        var lastMillisUntilFinished = 0L
        // Runs 3000 ms with 10 ms ticks. Progress is timerProgress*100/200, so tick 50 shows 25
        // and tick 200 shows 100.
        return object : CountDownTimer(3000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // A larger remaining time than the last tick means the timer was started again.
                if (millisUntilFinished > lastMillisUntilFinished) timerProgress = 0
                lastMillisUntilFinished = millisUntilFinished
                timerProgress++

                progressBar.progress = timerProgress * 100 / 200
            }

            override fun onFinish() {
                timerProgress++
                progressBar.progress = 100

                // Advances only when neither this timer's page nor the current page is the last
                // one. On the last page the bar stays full.
                if (i + 1 < progressBars.size && currentPosition + 1 < progressBars.size) {
                    for (progressBar in progressBars) {
                        progressBar.progress = 0
                    }
                    for (timer in timers) {
                        timer.cancel()
                    }
                    // Pre-increment moves currentPosition before its timer starts, so finishing
                    // page 1 starts timers[2].
                    timers[++currentPosition].start()

                    recyclerView.D1(currentPosition)
                }
            }
        }
    }

    fun setAdapter(adapter: ViewModelAdapter) {
        recyclerView.adapter = adapter
    }

    /**
     * setSlider runs in this order because rebuildIndicators reads the new sliderCount and the
     * timers are created from the bars it builds.
     */
    fun setSlider(sliderCount: Int) {
        attachSnapHelper()
        this.sliderCount = sliderCount
        rebuildIndicators()
        progressBars.forEachIndexed { index, progressBar ->
            timers.add(createTimer(index, progressBar))
        }
    }
}
