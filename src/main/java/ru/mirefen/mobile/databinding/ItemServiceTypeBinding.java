package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

/**
 * Binds item_service_type: a LinearLayout root holding two EditTexts, an icon, a SwitchCompat, two
 * TextViews, an inner ConstraintLayout and a LinearLayout row.
 */
public final class ItemServiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText additionalNameEdit;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value2;

  private ItemServiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText additionalNameEdit, @NonNull EditText descriptionEdit,
      @NonNull ImageView icon, @NonNull ConstraintLayout root, @NonNull LinearLayout row,
      @NonNull SwitchCompat toggle, @NonNull TextView value, @NonNull TextView value2) {
    this.rootView = rootView;
    this.additionalNameEdit = additionalNameEdit;
    this.descriptionEdit = descriptionEdit;
    this.icon = icon;
    this.root = root;
    this.row = row;
    this.toggle = toggle;
    this.value = value;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText additionalNameEdit = ViewBindings.findChildViewById(rootView, R.id.additional_name_edit);
      if (additionalNameEdit == null) {
        id = R.id.additional_name_edit;
        break missingId;
      }

      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, R.id.description_edit);
      if (descriptionEdit == null) {
        id = R.id.description_edit;
        break missingId;
      }

      // icon and value map to ids with a service_type_ prefix, not to R.id.icon or R.id.value.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.service_type_icon);
      if (icon == null) {
        id = R.id.service_type_icon;
        break missingId;
      }

      // Here root is a separate child found by R.id.root, not rootView itself. It is a different
      // view from the one getRoot returns.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
      if (root == null) {
        id = R.id.root;
        break missingId;
      }

      LinearLayout row = ViewBindings.findChildViewById(rootView, R.id.row);
      if (row == null) {
        id = R.id.row;
        break missingId;
      }

      // toggle must be a SwitchCompat. Any other widget under this id fails with
      // ClassCastException at this assignment.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        id = R.id.toggle;
        break missingId;
      }

      TextView value = ViewBindings.findChildViewById(rootView, R.id.service_type_value);
      if (value == null) {
        id = R.id.service_type_value;
        break missingId;
      }

      TextView value2 = ViewBindings.findChildViewById(rootView, R.id.value2);
      if (value2 == null) {
        id = R.id.value2;
        break missingId;
      }

      return new ItemServiceTypeBinding((LinearLayout) rootView, additionalNameEdit, descriptionEdit,
          icon, root, row, toggle, value, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. Attaching on request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
