/*
 * Wraps the item_date layout, whose root is itself a single TextView, so the binding exposes that
 * same view twice: through getRoot and as dateText.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mirefen.mobile.R;

public final class ItemDateBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    private final TextView rootView;

    private ItemDateBinding(@NonNull TextView rootView, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException naming rootView
        // before the cast. No child lookup is needed, because dateText is the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        TextView dateText = (TextView) rootView;
        return new ItemDateBinding((TextView) rootView, dateText);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
