/*
 * Binds item_payment_type, a ConstraintLayout row with three images and a name text. bind finds
 * the four children by ID and passes them to the constructor, which stores two of them under field
 * names that differ from their IDs. A missing ID raises a NullPointerException that names it.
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

import ru.mirefen.mobile.R;

public final class ItemPaymentTypeBinding implements ViewBinding {
    /**
     * Set from the view with ID checkIcon.
     */
    @NonNull
    public final ImageView selectCardView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the view with ID typeIcon.
     */
    @NonNull
    public final ImageView deleteCardView;

    /**
     * Assignments follow the parameters, not the field names: typeIcon goes to deleteCardView and
     * checkIcon to selectCardView, while selectedIcon and nameText keep matching names.
     */
    private ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView typeIcon,
            @NonNull ImageView selectedIcon, @NonNull ImageView checkIcon,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.deleteCardView = typeIcon;
        this.selectedIcon = selectedIcon;
        this.selectCardView = checkIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.typeIcon;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }

            id = R.id.checkIcon;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            // This is the only lookup with a prefixed ID, so the nameText field does not match its
            // ID, paymentTypeNameText.
            id = R.id.paymentTypeNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast runs only after all four views are found, so a wrong root type throws
            // ClassCastException rather than the missing-ID message.
            return new ItemPaymentTypeBinding((ConstraintLayout) rootView, typeIcon, selectedIcon,
                    checkIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
