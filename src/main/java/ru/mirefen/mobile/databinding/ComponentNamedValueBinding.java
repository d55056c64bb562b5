/*
 * Binds the views of the component_named_value layout to typed fields: a ConstraintLayout root,
 * with two ImageViews, a LinearLayout and two TextViews found beneath it. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up every child by ID and either returns a
 * binding holding all five or throws. Callers then reach the views through the public final fields
 * and getRoot.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class ComponentNamedValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteAccountView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout layoutNamedValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ComponentNamedValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteAccountView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout layoutNamedValue, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.deleteAccountView = deleteAccountView;
    this.ivSelected = ivSelected;
    this.layoutNamedValue = layoutNamedValue;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNamedValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_* attributes are not resolved against
    // any container, so the caller must set layout params if it adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNamedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root itself rather than the
    // parent. The addView below does the attaching when requested, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_named_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNamedValueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Lookups run in a fixed order, so only the first missing ID is reported: if
    // iv_selected and tv_value were both absent, the message would name iv_selected.
    missingId: {
      id = R.id.deleteAccountView;
      ImageView deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_named_value;
      LinearLayout layoutNamedValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamedValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type fails with
      // ClassCastException instead of the missing-ID error.
      return new ComponentNamedValueBinding((ConstraintLayout) rootView, deleteAccountView,
          ivSelected, layoutNamedValue, tvName, tvValue);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
