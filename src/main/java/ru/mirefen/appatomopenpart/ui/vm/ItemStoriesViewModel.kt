/*
 * Drives one story page: it reads the media type from the server's headers for the story path,
 * then either exposes the picture address or builds a player for a video, and it tracks like and
 * vote state. loadStory must run first, because it stores the StoriesViewModel that the player
 * listener, openDetails and canClick reach through. Until then, those calls do nothing. The player
 * listener reports playback state and the end of the clip back to that StoriesViewModel. Votes and
 * likes are sent to AtomRepository on IO coroutines.
 */
package ru.mirefen.appatomopenpart.ui.vm

import android.content.Context
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.appatomopenpart.api.AtomRepository
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.base.BaseViewModel
import ru.mirefen.appatomopenpart.extensions.toApiUrl
import ru.mirefen.atomopenpart.R

/**
 * listAnswersVM holds the answer rows whose selection selectAnswer rewrites, and uuid is passed
 * with every like and vote request.
 */
class ItemStoriesViewModel(
    val data: MainStoryResponse,
    private val listAnswersVM: List<ItemVoteAnswerViewModel>,
    val uuid: String
) : BaseViewModel() {
    override fun showError(message: String) {
    }
    /**
     * Stays null until loadStory, so the safe calls that use it are no-ops before then.
     */
    private var storiesViewModel: StoriesViewModel? = null
    /**
     * Starts false, is changed only by resumePlayback and pausePlayback, and is read once when a
     * player is built.
     */
    private var playing = false
    private val repository = AtomRepository()
    val voteResult = MutableLiveData<Any>()
    /**
     * Starts true only when data.like converts to exactly 1; any other value gives false.
     */
    private val liked = MutableLiveData(data.like.toInt() == 1)
    /**
     * likeIcon and likeColor are derived from liked, so toggling liked switches both together.
     */
    val likeIcon = Transformations.map(liked){ likeIconId(it) }
    val likeColor = Transformations.map(liked){ likeColors(it) }
    val hasText = data.link.type.isNotEmpty()
    /**
     * voted and textEmpty start as opposites, both taken from whether the user already has an
     * answer.
     */
    val voted = MutableLiveData(data.vote.userAnswer.isNotEmpty())
    val textEmpty = MutableLiveData(data.vote.userAnswer.isEmpty())
    val contentUrl = MutableLiveData<String>()
    val isVideo = MutableLiveData<Boolean>()
    val player = MutableLiveData<ExoPlayer>()

    init {
        loading.n(true)
    }

    private fun likeIconId(like: Boolean) = if(like) R.drawable.likeicon else R.drawable.nolikeicon

    private fun likeColors(like: Boolean) = if(like) R.color.orange else R.color.grey

    /**
     * The loading call before launch is only matched after setAnswer returns; an exception goes to
     * exceptionHandler and skips the second call.
     */
    private fun sendVote(id: String, answer: String){
        loading.n(true)
        setJob(
            CoroutineScope(Dispatchers.IO + exceptionHandler)
                .launch {
                    repository.setAnswer(id, uuid, answer)
                    // The second loading call runs on the main thread, not on the IO thread of the
                    // request.
                    withContext(Dispatchers.Main) {
                        loading.n(false)
                    }
                }
        )

    }

    suspend fun loadStory(context: Context, storiesViewModel: StoriesViewModel){
        this.storiesViewModel = storiesViewModel
        val url = data.path
        // The media type part of Content-Type tells whether the story is a video or a picture
        val type = repository.getFileHeaders(url)["Content-Type"]
            ?.let {
                it.substring(0, it.indexOf('/')) == "video"
            }
        // When the Content-Type header is absent, type is null and neither branch runs, so loading
        // is not ended here.
        type?.also {
            isVideo.n(it)
            if(it){
                playVideo(context, url, storiesViewModel)
            }else{
                // A picture ends loading at once and passes true to setPaused; a video ends
                // loading from the player listener instead.
                contentUrl.n(url)
                this.storiesViewModel?.setPaused(true)
                loading.n(false)
            }
        }
    }

    /**
     * Builds a progressive media source from the path converted by toApiUrl, attaches a listener,
     * and exposes the result through player.
     */
    private fun playVideo(context: Context, url: String, storiesViewModel: StoriesViewModel) {
        ExoPlayer.Builder(context).e().apply {
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(url.toApiUrl()))
            b(mediaSource)
            f()
            t(playing)
            // The callbacks read the storiesViewModel field rather than the parameter, so they
            // reach whichever StoriesViewModel loadStory stored last.
            i0(object : Player.Listener {
                override fun S(isPlaying: Boolean) {
                    // Once playback starts, B() goes to durationLive and loading ends, and every
                    // playing change is passed to setPaused.
                    if (isPlaying) this@ItemStoriesViewModel.storiesViewModel?.durationLive?.n(B())
                    if (isPlaying) loading.n(false)
                    this@ItemStoriesViewModel.storiesViewModel?.setPaused(isPlaying)
                }

                override fun v(playbackState: Int) {
                    // Reaching STATE_ENDED moves the sequence on through advance.
                    if(playbackState == Player.STATE_ENDED) this@ItemStoriesViewModel.storiesViewModel?.advance()
                }

            })
            player.n(this)
        }
    }

    /**
     * liked flips before the request is sent, so the icon changes even if setLike fails; liked is
     * constructed with a value, so the !! holds.
     */
    fun toggleLike(){
        val like = !liked.value!!
        liked.n(like)
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            repository.setLike(data.id, uuid, like)
        }
    }

    /**
     * Unlike selectAnswer, this does not check voted first, so every call sends another vote.
     */
    fun submitTextAnswer(text: String){
        voted.n(true)
        sendVote(data.vote.id, text)
    }

    fun openDetails(){
        storiesViewModel?.publishLink(data.shareLink)
    }

    /**
     * Acts only before the first vote; picking "b" among rows a, b and c gives true only to b, and
     * later calls are ignored.
     */
    fun selectAnswer(id: String){
        if(voted.value!!.not()) {
            voted.n(true)
            listAnswersVM.forEach {
                it.isSelected.n(it.answer.id == id)
            }
            sendVote(data.vote.id, id)
        }
    }

    fun releasePlayer() {
            player.value?.release()
    }

    /**
     * Releases the player before the base cleanup so it does not outlive this model.
     */
    override fun onCleared() {
        releasePlayer()
        super.onCleared()
    }

    fun onTextChanged(editText: EditText) {
        textEmpty.n(editText.text.isEmpty())
        // Every edit calls canClick(true), which is forwarded to applyPause once a
        // StoriesViewModel is stored.
        canClick(true)
    }

    fun resumePlayback(){
        player.value?.play()
        playing = true
    }

    fun pausePlayback(){
            player.value?.pause()
            // Seeks to 1 ms after pausing, so the next resumePlayback starts near the beginning.
            player.value?.seekTo(1L)
        playing = false
    }

    fun canClick(clickable: Boolean){
        storiesViewModel?.applyPause(clickable)
    }


}
