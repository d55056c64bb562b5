/*
 * Declares the views and the view-model slot shared by the image-viewing screen binding: an
 * ImageView and a ViewPager2 fixed at construction, plus mImageViewModel, which a subclass fills
 * through setViewModel. The static inflate methods create the concrete binding from the
 * viewing_image_fragment layout.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewingImageFragmentBinding extends androidx.databinding.ViewDataBinding {


    // bind - ViewModel
    protected ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel mImageViewModel;
    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected ViewingImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewingImageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewingImageFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the base ViewDataBinding type, hence the cast. root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return (ViewingImageFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ru.mirefen.atomopenpart.R.layout.viewing_image_fragment, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ViewingImageViewModel ViewModel);
}
