/*
 * Declares the view fields and the bindable view model for a paged stories layout, and inflates it
 * through the data binding base class. Both inflate overloads end in inflateInternal for layout
 * R.layout.f. The three-argument form supplies DataBindingUtil.getDefaultComponent() as the
 * component. A subclass implements setViewModel and fills closeButton, indicatorLayout and
 * storiesPager from the mapped views.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel;
import ru.mirefen.atomopenpart.R;

public abstract class FragmentStoriesBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read when the close button is clicked.
     */
    @Bindable
    protected StoriesViewModel mViewModel;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final ViewPager2 storiesPager;

    /**
     * The three views are assigned once here and stay final for the binding's lifetime.
     */
    protected FragmentStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, LinearLayout indicatorLayout, ViewPager2 storiesPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.indicatorLayout = indicatorLayout;
        this.storiesPager = storiesPager;
    }

    public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.f, root, attachToRoot, component);
    }
}
