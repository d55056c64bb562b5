/*
 * Binds item_ls_list, a ConstraintLayout row with a name text and a selection CheckBox. bind looks
 * up the two children and throws a NullPointerException naming the first one missing. inflate
 * builds the tree and passes its root to bind.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class ItemLsListBinding implements ViewBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemLsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
            @NonNull CheckBox selectCheckBox) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Both IDs match their field names. If both are missing, only nameText is reported, because it
     * is searched first and the block is left at the first null.
     */
    @NonNull
    public static ItemLsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.selectCheckBox;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type gives
            // ClassCastException rather than the missing-ID message.
            return new ItemLsListBinding((ConstraintLayout) rootView, nameText, selectCheckBox);
        }
        // id holds the ID of the failed lookup, which getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ItemLsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ls_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
