/*
 * Polls the current player position on the main thread and reports it to a listener. A call to
 * run() starts the loop and stop() ends it.
 */
package ru.mirefen.appatomopenpart.ui

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer

class ProgressTracker(private val positionListener: PositionListener) : Runnable {
    private val handler = Handler(Looper.getMainLooper())
    private var player: ExoPlayer? = null

    override fun run() {
        player?.let { positionListener.onPositionChanged(it.currentPosition) }
        // Reschedules itself every 10 ms, even while no player is set.
        handler.postDelayed(this, 10)
    }

    fun stop() {
        handler.removeCallbacks(this)
    }

    fun setPlayer(player: ExoPlayer?) {
        this.player = player
    }

    interface PositionListener {
        fun onPositionChanged(position: Long)
    }
}
