/*
 * Abstract base for a video instruction item binding. It holds public references to the title,
 * description, card and image views, plus content and item view model fields for a subclass to
 * fill. The constructor passes the local field count on to ViewDataBinding and assigns each view
 * once to its final field.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoinstructionBinding extends ViewDataBinding {
    public final android.widget.TextView descriptionView;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final android.widget.TextView titleView;

    protected ru.mirefen.appatomopenpart.ui.vm.ContentViewModel mContentViewModel;
    protected ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel mItemViewModel;

    protected ItemVideoinstructionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, android.widget.TextView descriptionView, com.google.android.material.card.MaterialCardView cardView, com.google.android.material.imageview.ShapeableImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

}
