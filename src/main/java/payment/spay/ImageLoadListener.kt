/*
 * A Coil request listener that switches between a shimmer layout and an image view. The shimmer is
 * made visible in b and hidden again on success or on error. The error path also logs the
 * failure's cause and shows the fallback drawable. Each callback ends by calling the listener's
 * own default method, so behaviour added there still runs. The three callbacks share only the
 * views and the drawable passed to the constructor.
 */
package payment.spay

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.facebook.shimmer.ShimmerFrameLayout

/**
 * ImageLoadListener — implements ImageRequest.Listener, manages ShimmerFrameLayout
 * and ImageView visibility during async image loading (Coil library).
 *
 * Behavior:
 *  - b: shimmer.c() + shimmer.setVisibility(VISIBLE)
 *  - onSuccess: shimmer.d() + shimmer.setVisibility(GONE) + imageView.setVisibility(VISIBLE)
 *  - onError: logs the failure, shimmer.d() + shimmer.setVisibility(GONE),
 *    imageView.setImageDrawable(placeholder) + imageView.setVisibility(VISIBLE)
 */
class ImageLoadListener(
    private val shimmerLayout: ShimmerFrameLayout,
    private val imageView: ImageView,
    private val placeholder: Drawable
) : ImageRequest.Listener {

    override fun b(data: ImageRequest) {
        shimmerLayout.c()
        shimmerLayout.setVisibility(View.VISIBLE)
        super.b(data)
    }

    override fun onError(data: ImageRequest, e: ErrorResult) {
        SdkLogger.log(
            null,
            e.c(),
            LogLevel.ERROR,
            "IMAGE REQUEST LISTENER EXCEPTION",
            1
        )
        shimmerLayout.d()
        shimmerLayout.setVisibility(View.GONE)
        // The fallback drawable is set before the view is shown, so the image view becomes visible
        // already holding it.
        imageView.setImageDrawable(placeholder)
        imageView.setVisibility(View.VISIBLE)
        super.onError(data, e)
    }

    override fun onSuccess(data: ImageRequest, result: SuccessResult) {
        shimmerLayout.d()
        shimmerLayout.setVisibility(View.GONE)
        imageView.setVisibility(View.VISIBLE)
        super.onSuccess(data, result)
    }
}
