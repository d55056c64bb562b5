/*
 * Data-binding adapters let layout XML set visibility, selection, image resources and tints, load
 * remote images through Glide, attach ExoPlayer instances to PlayerView, wire focus and touch
 * listeners to story view models, and set RecyclerView adapters. Image and video URLs pass through
 * toApiUrlOrNull before they are loaded. The touch adapter shares the file-level touchTimer.
 * ACTION_DOWN creates and starts it, and a later non-move event cancels it before the code chooses
 * between resuming, advancing or going back.
 */
package ru.mirefen.appatomopenpart.bindings

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.extensions.toApiUrlOrNull
import ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel
import ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel
import ru.mirefen.atomopenpart.R

/**
 * One timer is shared by every view bound with app:touch. Each ACTION_DOWN replaces it, so only
 * the latest press can still be cancelled.
 */
private var touchTimer: CountDownTimer? = null

@BindingAdapter("app:setHidden")
fun View.setHidden(hidden: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (hidden) View.GONE else View.VISIBLE
}

@BindingAdapter("app:setImageResource")
fun ImageView.setImageRes(resId: Int?) {
    // A null id leaves the current image in place instead of clearing it.
    if (resId != null) {
        setImageResource(resId)
    }
}

@BindingAdapter(value = ["url", "placeholder"], requireAll = false)
fun ImageView.loadImage(url: String?, placeholder: Int?) {
    // With a url, Glide loads it and the placeholder is attached to the request before it starts. With a
    // null url, Glide is not called.
    if (url != null) {
        var request = Glide.with(context).load(url.toApiUrlOrNull())

        // The same drawable serves as the placeholder while loading and as the error image if the
        // load fails.
        if (placeholder != null) {
            val drawable = AppCompatResources.getDrawable(context, placeholder)
            request = request.placeholder(drawable).error(drawable)
        }
        request.into(this)
    }

    // Without a url, a given placeholder is set directly. With neither a url nor a placeholder,
    // the view keeps whatever it showed.
    if (url == null) {
        placeholder?.let {
            val drawable = AppCompatResources.getDrawable(context, it)
            setImageDrawable(drawable)
        }
    }
}

@BindingAdapter(value = ["url", "placeholder"], requireAll = false)
fun ImageView.loadPlaceholderImage(url: String?, placeholder: Int?) {
    // Unlike loadImage, the Glide request is issued even when url is null, and a non-null
    // placeholder is then set directly on the view.
    val request: RequestBuilder<Drawable?> = Glide.with(context).load(url.toApiUrlOrNull())
        .T(R.drawable.placeholder)
    request.into(this)

    if (url == null) {
        placeholder?.let {
            val drawable = AppCompatResources.getDrawable(context, it)
            setImageDrawable(drawable)
        }
    }
}

@BindingAdapter(value = ["url", "placeholder"], requireAll = false)
fun ImageView.loadErrorImage(url: String?, placeholder: Int?) {
    // Same flow as loadPlaceholderImage, but with a different drawable resource in the request.
    val request: RequestBuilder<Drawable?> = Glide.with(context).load(url.toApiUrlOrNull())
        .T(R.drawable.error_placeholder)
    request.into(this)

    if (url == null) {
        placeholder?.let {
            val drawable = AppCompatResources.getDrawable(context, it)
            setImageDrawable(drawable)
        }
    }
}

@BindingAdapter(value = ["imageTint"], requireAll = false)
fun ImageView.bindColorFilter(color: LiveData<Int?>) {
    // The LiveData's current value is used as a color resource id, not a color, and null falls
    // back to white.
    setColorFilter(
        ContextCompat.getColor(
            context, color.value ?: android.R.color.white
        )
    )
}

@BindingAdapter("videoUrl")
fun PlayerView.bindVideoSource(url: String?) {
    // A null or empty url leaves the current player untouched.
    if (!url.isNullOrEmpty()) {
        val mediaSource = ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context, Util.getUserAgent(
                    context, context.getString(R.string.app_name)
                )
            )
        ).createMediaSource(MediaItem.fromUri(Uri.parse(url.toApiUrlOrNull())))

        // Each new url builds a fresh ExoPlayer, and the one already attached is released first.
        this.player?.release()
        val player = ExoPlayer.Builder(context).build()
        player.b(mediaSource)
        player.f()
        player.t(false)
        setPlayer(player)
    }
}

@BindingAdapter("app:focusStories")
fun EditText.bindFocusListener(vm: ItemStoriesViewModel) {
    // Only gaining focus is acted on, so losing focus does not disable stories again.
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            vm.setStoriesEnabled(true)
        }
    }
}

@BindingAdapter("app:selected")
fun MaterialButton.setSelectedState(selected: Boolean) {
    isSelected = selected
}

@BindingAdapter("app:player")
fun PlayerView.bindPlayer(player: ExoPlayer?) {
    // A null player leaves the view's current player attached.
    if (player == null) return
    setPlayer(player)
}

@BindingAdapter("app:touch")
fun View.bindTouchPlane(vm: StoriesViewModel) {
    // При нажатии запускаем таймер паузы
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A 250 ms hold pauses the story. onTick is empty, so the 50 ms interval has no
            // effect.
            touchTimer = object : CountDownTimer(250, 50) {
                override fun onTick(p0: Long) {}
                override fun onFinish() {
                    vm.applyPause(true)
                }
            }
            touchTimer?.start()
        } else if (event.action != MotionEvent.ACTION_MOVE) {
            // Any event other than ACTION_DOWN or a move cancels the pending pause, so a
            // short tap never pauses.
            touchTimer?.cancel()

            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                // A press longer than the 250 ms timer means the pause already fired, so releasing
                // resumes. For example, down at 1000 and up at 1400 gives 400 > 250, which calls
                // applyPause(false).
                if (event.eventTime - event.downTime > 250) {
                    vm.applyPause(false)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // getCurrentSizeRange writes the smallest current size into dm, and the tap
                    // side is split at half its width. With dm.x 1080 the split is at 540, so x
                    // 700 advances and x 300 goes back.
                    val dm: Point = Point()
                    display.getCurrentSizeRange(dm, Point())
                    val middleScreenWidth: Int = dm.x / 2

                    if (event.x > middleScreenWidth) {
                        vm.advance()
                    } else {
                        vm.previousStory()
                    }
                }
            }
        }
        // Returning true consumes the gesture, so this view keeps receiving the MOVE and UP events
        // the logic above needs.
        performClick()
        true
    }
}

@BindingAdapter("recyclerAdapter")
fun RecyclerView.setRecyclerAdapter(adapter: ViewModelAdapter?) {
    // A null adapter keeps the existing one.
    if (adapter != null) setAdapter(adapter)
}
