/*
 * Declares the view fields and the bindable view model for a stories slider layout, and inflates
 * that layout through the data binding base class. Both inflate overloads return what
 * inflateInternal gives for layout R.layout.e. The three-argument overload passes
 * DataBindingUtil.getDefaultComponent() as the component. A subclass implements setViewModel and
 * supplies closeButton and storiesSlider from the mapped views.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.customViews.SliderRecyclerView;
import ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel;
import ru.mirefen.atomopenpart.R;

public abstract class FragmentSliderStoriesBinding extends ViewDataBinding {
    /**
     * Set by the subclass in setViewModel and read when the close button is clicked.
     */
    @Bindable
    protected SliderStoriesViewModel mViewModel;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final SliderRecyclerView storiesSlider;

    /**
     * _localFieldCount tells the base class how many observed slots the subclass uses. Both views
     * must already be mapped when passed in.
     */
    protected FragmentSliderStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, SliderRecyclerView storiesSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.storiesSlider = storiesSlider;
    }

    public abstract void setViewModel(@Nullable SliderStoriesViewModel viewModel);

    @NonNull
    public static FragmentSliderStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static FragmentSliderStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
    }
}
