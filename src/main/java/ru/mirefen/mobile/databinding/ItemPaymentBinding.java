/*
 * Binds item_payment, a MaterialCardView with two images and title and subtitle texts. bind
 * resolves four child IDs and throws a NullPointerException that names the first missing one.
 * inflate builds the unattached tree before calling bind.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class ItemPaymentBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final MaterialCardView rootView;

    /**
     * Holds the view found under R.id.checkImage; the constructor receives it as checkImage and
     * stores it here.
     */
    @NonNull
    public final ImageView ivReceipt;

    private ItemPaymentBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconImage,
            @NonNull ImageView checkImage, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.ivReceipt = checkImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Icon, title and subtitle come from payment-prefixed IDs. checkImage keeps its own ID and
     * ends up in ivReceipt.
     */
    @NonNull
    public static ItemPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.paymentIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.checkImage;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.paymentTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.paymentSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root cast happens after all four lookups, so a wrong root type surfaces as
            // ClassCastException only when every ID was found.
            return new ItemPaymentBinding((MaterialCardView) rootView, iconImage, checkImage, titleText,
                    subtitleText);
        }
        // Names the ID left in id by the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
