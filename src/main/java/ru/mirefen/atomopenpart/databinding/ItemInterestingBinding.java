/*
 * Base for the interesting-item binding. It exposes five views as public final fields and holds
 * the content and item view models that its subclass sets. The subclass picks the views out of its
 * bindings array and passes them to this constructor, so callers use these fields instead of
 * looking views up.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel;
import ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel;

public abstract class ItemInterestingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapeableImage;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    @Nullable
    protected ContentViewModel contentViewModel;
    @Nullable
    protected ItemInterestingViewModel itemInterestingViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, and the subclass passes 1 for its single
     * observed LiveData.
     */
    protected ItemInterestingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image, com.google.android.material.card.MaterialCardView card
        , com.google.android.material.imageview.ShapeableImageView shapeableImage
        , android.widget.TextView firstText, android.widget.TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.shapeableImage = shapeableImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
