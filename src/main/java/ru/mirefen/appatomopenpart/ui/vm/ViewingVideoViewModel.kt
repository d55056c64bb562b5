/*
 * Backs a video screen: it builds a player that streams the given path through its API url and
 * exposes it as LiveData. It also turns share and close requests into one-shot LiveData events for
 * the view to observe. The view model owns the player and releases it when cleared.
 */
package ru.mirefen.appatomopenpart.ui.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.extensions.toApiUrl

class ViewingVideoViewModel(
    private val path: String,
    private val shareLink: String
) : BaseViewModel() {

    val player = MutableLiveData<ExoPlayer>()
    val shareEvent = MutableLiveData<String>()
    val closeEvent = MutableLiveData<Unit>()

    /**
     * Needs a Context, so the view calls it. The source is set before prepare, and playback starts
     * as soon as buffering allows.
     */
    fun initPlayer(context: Context) {
        val exo = ExoPlayer.Builder(context).build()
        val videoUrl = path.toApiUrl()
        val dataSourceFactory = DefaultDataSource.Factory(context)

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUrl))

        exo.setMediaSource(mediaSource)
        exo.prepare()
        exo.playWhenReady = true
        player.value = exo
    }

    fun requestShare() {
        shareEvent.value = shareLink
    }

    fun requestClose() {
        closeEvent.value = Unit
    }

    override fun showError(message: String) {}

    override fun onCleared() {
        super.onCleared()
        player.value?.release()
    }

}
