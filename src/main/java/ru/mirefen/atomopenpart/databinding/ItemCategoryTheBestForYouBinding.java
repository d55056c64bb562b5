/*
 * Declares the views and the two bindable view models for an item layout with an image and two
 * text views. One view model supplies the item's content and the other receives its clicks. A
 * subclass assigns both variables and maps categoryImage, titleView and subtitleView.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.mirefen.appatomopenpart.ui.vm.ItemCategoryTheBestForYouViewModel;
import ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel;

public abstract class ItemCategoryTheBestForYouBinding extends ViewDataBinding {
    @Bindable
    protected ItemCategoryTheBestForYouViewModel mItemViewModel;
    @Bindable
    protected TheBestForYouViewModel mBestForYouViewModel;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * The views are stored once here, and the subclass decides which mapped slots they come from.
     */
    protected ItemCategoryTheBestForYouBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryImage, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryImage = categoryImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
