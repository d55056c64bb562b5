/*
 * Runs a story viewer over a list of ItemStoriesViewModel items, playing one story at a time and
 * publishing navigation, progress and finish events through LiveData. Moving to another story only
 * posts the wanted index to indexLive, and playStory performs the actual switch. Image stories are
 * timed by PausableTimer, whose finish calls advance, while video progress comes from
 * ProgressTracker bound to the item's ExoPlayer. playStory and init share one Mutex, so preloading
 * in init and a story switch do not overlap. Pausing and resuming go through applyPause, which
 * guards against repeated calls.
 */
package ru.mirefen.appatomopenpart.ui.vm

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.ui.ProgressTracker

class StoriesViewModel : BaseViewModel() {
    /**
     * Must be set before init, playStory, advance or previousStory, because those dereference it
     * with !!.
     */
    var stories: MutableList<ItemStoriesViewModel>? = null

    var currentItem: ItemStoriesViewModel? = null
        private set
    /**
     * Stays null until the first playStory, so advance and previousStory throw if called before
     * then.
     */
    var currentIndex: Int? = null
        private set

    private val storyDuration = 5000L // 5 seconds for image stories
    /**
     * Starts as true so that the first applyPause(false) in playStory gets past the equality guard
     * and actually starts playback.
     */
    private var paused: Boolean = true
    val mutex = Mutex(locked = false)

    // LiveData for events
    val linkLive = MutableLiveData<String?>()
    val finishLive = MutableLiveData<Unit>()
    val pathLive = MutableLiveData<String?>()
    val indexLive = MutableLiveData<Int>()
    private val pausedLive = MutableLiveData<Boolean>()
    val durationLive = MutableLiveData<Long>()
    val progressLive = MutableLiveData<Long>()

    /**
     * Lazy because the tracker's listener needs a reference to this view model, and the tracker is
     * only built on first use.
     */
    private val trackerLazy: Lazy<ProgressTracker> = lazy {
        createTracker(this)
    }

    private val tracker: ProgressTracker get() = trackerLazy.value

    private val timer = PausableTimer()


    private fun createTracker(model: StoriesViewModel): ProgressTracker {
        return ProgressTracker(object : ProgressTracker.PositionListener {
            override fun onPositionChanged(position: Long) {
                // Positions of 0 or 1 are ignored, and no progress is published while paused.
                if (position > 1 && !model.paused) {
                    model.progressLive.value = position
                }
            }
        })
    }

    private fun postIndex(i: Int) {
        indexLive.value = i
    }

    fun advance() {
        val next = currentIndex!! + 1
        // With 5 stories and currentIndex 4, next is 5, which is not below 5, so finish is sent
        // instead of an index.
        if (next >= stories!!.size) {
            finish()
        } else {
            postIndex(next)
        }
    }

    fun finish() {
        finishLive.value = Unit
    }

    fun publishPath(path: String) {
        pathLive.value = path
    }

    fun publishLink(link: String) {
        linkLive.value = link
    }

    fun release() {
        currentItem?.pausePlayback()
        stories?.forEach { it.releasePlayer() }
        timer.stop()
        tracker.stop()
    }

    fun setPaused(value: Boolean) {
        // Only a pause rebinds the tracker to the current player, and the cast yields null when
        // the player is not an ExoPlayer.
        if (value) tracker.setPlayer((currentItem?.player?.value as? ExoPlayer))
        pausedLive.value = value
    }

    suspend fun playStory(index: Int) {
        val owner = currentItem
        // The owner is kept in a local because currentItem changes inside the lock, and
        // Mutex.unlock must receive the same owner that lock got.
        mutex.lock(owner)
        try {
            // protect against re-calls
            if (currentIndex != null && index == currentIndex) return

            currentItem?.pausePlayback()
            // Progress is reset before the new item starts, so no stale value from the previous
            // story is shown.
            progressLive.value = 0L

            val item = stories!![index]
            currentItem = item
            // indexOf returns the first match, so if the same item sits at 0 and 2, playStory(2)
            // sets currentIndex to 0.
            currentIndex = stories?.indexOf(currentItem)
            item.resumePlayback()

            if (currentItem?.isVideo?.value == false) {
                tracker.setPlayer(null)
                durationLive.value = storyDuration
                timer.start2(storyDuration)
            } else {
                timer.stop()
                tracker.setPlayer(currentItem?.player?.value as? ExoPlayer)
            }

            tracker.run()
            // Resumes the image timer only; the video branch relies on resumePlayback and
            // player.play.
            applyPause(false)
        } finally {
            mutex.unlock(owner)
        }
    }

    fun previousStory() {
        val prev = currentIndex!! - 1
        // At index 0 nothing is posted, so going back from the first story does nothing.
        if (prev >= 0) postIndex(prev)
    }

    // Applies pause/resume state to timer and player
    fun applyPause(value: Boolean) {
        if (paused == value) return

        paused = value
        val player = currentItem?.player?.value as? Player

        if (paused) {
            player?.pause()
            // A null isVideo counts as video here, as in playStory.
            if (currentItem?.isVideo?.value == false) {
                timer.pause()
            }
        } else {
            player?.play()
            if (currentItem?.isVideo?.value == false) {
                timer.resume()
            }
        }
    }

    // Simple countdown timer with pause/resume functionality
    inner class PausableTimer {
        /**
         * A CountDownTimer cannot resume, so start2 and resume replace it with a fresh one running
         * the full duration.
         */
        private var countDown: CountDownTimer
        private var paused = false
        private var elapsed = 0L
        private var duration = 0L
        private val interval = 10L
        private var elapsedBeforePause = 0L
        private fun createCountDown(): CountDownTimer {
            return object : CountDownTimer(duration, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    // Time run before a pause is added back in: with duration 5000 and a pause at
                    // 2000, a tick 1000 ms after resume gives 1000 + 2000 = 3000.
                    setElapsed((duration - millisUntilFinished) + getElapsedBefore())
                    progressLive.value = getElapsedNow()
                    // Because a resumed countdown runs the full duration again, this check ends
                    // the story once the total reaches duration (after 3000 more ms in the
                    // example).
                    if (getElapsedNow() >= duration) {
                        onFinish()
                        cancel()
                    }
                }

                override fun onFinish() {
                    advance()
                }
            }
        }

        init {
            countDown = createCountDown()
        }

        fun getElapsedBefore(): Long {
            return elapsedBeforePause
        }

        fun getElapsedNow(): Long {
            return elapsed
        }

        fun setElapsed(elapsed: Long) {
            this.elapsed = elapsed
        }

        fun pause() {
            if (!paused) {
                paused = true
                countDown.cancel()
                elapsedBeforePause = elapsed
            }
        }

        fun resume() {
            if (paused) {
                paused = false
                countDown = createCountDown()
                countDown.start()
            }
        }

        fun start2(duration: Long) {
            this.duration = duration
            elapsedBeforePause = 0L
            elapsed = 0L
            paused = false
            // The old countdown is cancelled first so that it cannot still fire advance for the
            // previous story.
            countDown.cancel()
            countDown = createCountDown()
            countDown.start()
        }

        fun stop() {
            elapsedBeforePause = 0L
            elapsed = 0L
            countDown.cancel()
        }
    }


    override fun showError(message: String) {}

     fun init(context: Context) {
        // Runs on the main dispatcher, so the LiveData values set while loading are written on the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("story", "mutex required init")
            mutex.lock(currentItem)
            Log.d("story", "mutex locked init")
            // Preload all stories
            stories?.forEach { story ->
                story.loadStory(context, this@StoriesViewModel)
            }
            val player = (currentItem?.player?.value as? ExoPlayer)
            tracker.setPlayer(player)
            mutex.unlock(currentItem)
        }
    }
}
