/*
 * Binds the item_faq_category layout, a MaterialCardView holding a title, an icon, a content
 * layout and a RecyclerView of subcategories. inflate creates the tree unattached, adds it to the
 * parent only when asked, and passes it to bind. bind resolves four child IDs and builds one
 * instance; the first missing ID stops binding with a NullPointerException that names it.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class ItemFaqCategoryBinding implements ViewBinding {
    /**
     * rootView and cardContent hold the same object, because bind passes the root for both.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardContent;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView subcategoryList;

    @NonNull
    public final TextView titleText;

    private ItemFaqCategoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardContent, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage, @NonNull RecyclerView subcategoryList,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.subcategoryList = subcategoryList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Looks up the title under categoryTitleText and the content layout under
     * categoryContentLayout, so those field names differ from their layout IDs. iconImage and
     * subcategoryList use IDs matching their names.
     */
    @NonNull
    public static ItemFaqCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.categoryTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.categoryContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root view itself is the card container
            MaterialCardView cardContent = (MaterialCardView) rootView;

            // By this point the root has already been cast to MaterialCardView. A root of another
            // type therefore throws ClassCastException before subcategoryList is ever looked up.
            id = R.id.subcategoryList;
            RecyclerView subcategoryList = ViewBindings.findChildViewById(rootView, id);
            if (subcategoryList == null) {
                break missingId;
            }

            return new ItemFaqCategoryBinding((MaterialCardView) rootView, cardContent, contentLayout,
                    iconImage, subcategoryList, titleText);
        }
        // id still holds the ID whose lookup broke out of the block, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it. With
     * false, the returned root is not added anywhere.
     */
    @NonNull
    public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_faq_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
