/*
 * Abstract base for the best-for-you story item binding: holds the public imageView reference and
 * the two view model fields that the implementation's setters fill and its click handler reads.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStoryTheBestForYouBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;

    protected ru.mirefen.appatomopenpart.ui.vm.ItemStoryTheBestForYouViewModel mItemViewModel;
    protected ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel mBestForYouViewModel;

    protected ItemStoryTheBestForYouBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
