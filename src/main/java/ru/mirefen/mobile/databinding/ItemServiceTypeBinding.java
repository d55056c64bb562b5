/*
 * Binds item_service_type and exposes its children as named fields. inflate creates the tree
 * without attaching it, adds it to the parent only when attachToParent is true, and calls bind.
 * bind looks up eight children by id in order and returns a binding only when all are present;
 * otherwise it throws naming the first absent id. Several field names differ from the ids they are
 * bound to, so the ids in bind, not the field names, decide which views the fields hold.
 */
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
 * TextViews, an inner ConstraintLayout and a LinearLayout layoutPayments.
 */
public final class ItemServiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.additional_name_edit.
   */
  @NonNull
  public final EditText edtAmountBills;

  /**
   * Bound to R.id.description_edit.
   */
  @NonNull
  public final EditText edtAmountForService;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutAmount;

  /**
   * Bound to R.id.row, and the view there must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutPayments;

  /**
   * Bound to R.id.toggle and must be a SwitchCompat; another view type under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView title;

  /**
   * Bound to R.id.value2.
   */
  @NonNull
  public final TextView subtitle;

  private ItemServiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAmountBills, @NonNull EditText edtAmountForService,
      @NonNull ImageView icon, @NonNull ConstraintLayout layoutAmount, @NonNull LinearLayout layoutPayments,
      @NonNull SwitchCompat toggle, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.edtAmountBills = edtAmountBills;
    this.edtAmountForService = edtAmountForService;
    this.icon = icon;
    this.layoutAmount = layoutAmount;
    this.layoutPayments = layoutPayments;
    this.toggle = toggle;
    this.title = title;
    this.subtitle = subtitle;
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
      // Lookups run in the order additional_name_edit, description_edit, service_type_icon, root,
      // row, toggle, service_type_value, value2. The first absent one is the id named in the
      // exception, and later ones are not searched.
      EditText edtAmountBills = ViewBindings.findChildViewById(rootView, R.id.additional_name_edit);
      if (edtAmountBills == null) {
        id = R.id.additional_name_edit;
        break missingId;
      }

      EditText edtAmountForService = ViewBindings.findChildViewById(rootView, R.id.description_edit);
      if (edtAmountForService == null) {
        id = R.id.description_edit;
        break missingId;
      }

      // icon and title map to ids with a service_type_ prefix, not to R.id.icon or R.id.value.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.service_type_icon);
      if (icon == null) {
        id = R.id.service_type_icon;
        break missingId;
      }

      // Here layoutAmount is a separate child found by R.id.root, not rootView itself. It is a different
      // view from the one getRoot returns.
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, R.id.root);
      if (layoutAmount == null) {
        id = R.id.root;
        break missingId;
      }

      LinearLayout layoutPayments = ViewBindings.findChildViewById(rootView, R.id.row);
      if (layoutPayments == null) {
        id = R.id.row;
        break missingId;
      }

      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        id = R.id.toggle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.service_type_value);
      if (title == null) {
        id = R.id.service_type_value;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.value2);
      if (subtitle == null) {
        id = R.id.value2;
        break missingId;
      }

      // The LinearLayout cast on rootView runs only after all eight lookups succeed.
      return new ItemServiceTypeBinding((LinearLayout) rootView, edtAmountBills, edtAmountForService,
          icon, layoutAmount, layoutPayments, toggle, title, subtitle);
    }
    // Reached only by a break, with id set to the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local holds the inflated root that is passed to bind and becomes getRoot's view; it is
    // not the layoutAmount field.
    View layoutAmount = inflater.inflate(R.layout.item_service_type, parent, false);
    if (attachToParent) {
      parent.addView(layoutAmount);
    }
    return bind(layoutAmount);
  }
}
