package payment.spay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that holds a FrameLayout root and an AppCompatImageView; getRoot hands back the
 * FrameLayout.
 */
public final class ImageViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView imageView;

    public ImageViewBinding(FrameLayout rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
