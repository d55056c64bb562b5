/*
 * Declares the views and the two bindable view models for an event item layout: an image, a card,
 * a shaped image, and title and date text views. No setters or inflate helpers are declared here.
 * Both view model fields are protected and marked @Bindable, left for a subclass to assign.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel;
import ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel;

public abstract class ItemEventBinding extends ViewDataBinding {
    @Bindable
    protected ItemEventViewModel mItemViewModel;
    @Bindable
    protected ContentViewModel mContentViewModel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ShapeableImageView shapeImageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;

    /**
     * Each view is stored in a final field. The constructor does no mapping itself and relies on
     * the caller passing the views in this order.
     */
    protected ItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, MaterialCardView cardView, ShapeableImageView shapeImageView, TextView titleView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.shapeImageView = shapeImageView;
        this.titleView = titleView;
        this.dateView = dateView;
    }
}
