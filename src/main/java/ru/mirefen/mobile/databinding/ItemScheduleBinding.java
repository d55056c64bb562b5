/*
 * Binds the item_schedule layout, whose root is a single TextView reachable only through getRoot;
 * the binding has no child fields.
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

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemScheduleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // No lookups run here, so this check alone rejects null; a root that is not a TextView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemScheduleBinding((TextView) rootView);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached with the parent's layout parameters, then attaches it only if
    // requested.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
