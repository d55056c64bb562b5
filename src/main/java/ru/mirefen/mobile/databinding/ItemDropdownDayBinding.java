/*
 * Exposes a TextView root for a dropdown day item through getRoot, narrowing the ViewBinding
 * return type to TextView.
 */
package ru.mirefen.mobile.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDropdownDayBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
