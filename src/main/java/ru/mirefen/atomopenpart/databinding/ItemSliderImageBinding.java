/*
 * Base for the slider item binding. It exposes a RecyclerView, a MaterialButton and an ExoPlayer
 * PlayerView as public final fields, and holds an ItemSliderImagesViewModel and a
 * SliderStoriesViewModel for a subclass to bind.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel;
import ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel;

public abstract class ItemSliderImageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    @Nullable
    protected ItemSliderImagesViewModel itemSliderImagesViewModel;
    @Nullable
    protected SliderStoriesViewModel sliderStoriesViewModel;

    /**
     * The views come in already cast and are stored unchanged, and the local field count goes
     * straight to ViewDataBinding.
     */
    protected ItemSliderImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton button
        , com.google.android.exoplayer2.ui.PlayerView playerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.button = button;
        this.playerView = playerView;
    }

}
