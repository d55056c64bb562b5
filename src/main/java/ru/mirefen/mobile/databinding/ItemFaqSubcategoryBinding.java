/*
 * Binds the item_faq_subcategory layout, a MaterialCardView with an icon, a content layout, and
 * title and subtitle texts. bind resolves four child IDs in order and reuses the root as the card
 * field. It throws a NullPointerException naming the first ID it cannot find. inflate builds the
 * tree unattached and feeds it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class ItemFaqSubcategoryBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardContent;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as cardContent, since bind passes the root for both; getRoot returns it typed as
     * MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView iconImage;

    /**
     * The parameter order differs from the field declaration order. bind passes its arguments by
     * position in this parameter order, so any change here must be mirrored in its constructor
     * call.
     */
    private ItemFaqSubcategoryBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView iconImage,
            @NonNull MaterialCardView cardContent,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.cardContent = cardContent;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The content layout and both texts come from subcategory-prefixed IDs, while iconImage uses
     * an ID matching its field name.
     */
    @NonNull
    public static ItemFaqSubcategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root view itself is the card container
            MaterialCardView cardContent = (MaterialCardView) rootView;

            // The root was cast to MaterialCardView just above. A root of another type therefore
            // fails with ClassCastException before this lookup and the two text lookups run.
            id = R.id.subcategoryContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.subcategorySubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.subcategoryTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemFaqSubcategoryBinding((MaterialCardView) rootView, iconImage, cardContent,
                    contentLayout, subtitleText, titleText);
        }
        // Converts the stored failing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemFaqSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_faq_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
