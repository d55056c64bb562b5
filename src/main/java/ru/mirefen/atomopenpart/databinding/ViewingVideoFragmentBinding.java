/*
 * Declares the video-viewing screen binding's PlayerView and its view-model slot mViewModel, which
 * a subclass fills through setViewModel. The inflate methods build the concrete binding from the
 * viewing_video_fragment layout.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewingVideoFragmentBinding extends androidx.databinding.ViewDataBinding {


    // bind - ViewModel
    protected ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel mViewModel;
    // views
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    protected ViewingVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.exoplayer2.ui.PlayerView playerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // playerView is final and set once here, from the slot the subclass passes in.
        this.playerView = playerView;
    }

    @NonNull
    public static ViewingVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewingVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because inflateInternal returns the base ViewDataBinding type.
        return (ViewingVideoFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, ru.mirefen.atomopenpart.R.layout.viewing_video_fragment, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable ru.mirefen.appatomopenpart.ui.vm.ViewingVideoViewModel ViewModel);
}
