/*
 * Binds a screen built on a ConstraintLayout with a toolbar, a RecyclerView list, a checkbox, a
 * submit button, a content LinearLayout and several texts. inflate builds the tree from a layout
 * resource and passes the root to bind. bind resolves all nine children by ID in a fixed order and
 * either constructs the binding or throws naming the first absent one. All public fields are
 * non-null once the binding exists.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FormSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments come in the order bind finds the views, not in field order. label, description, note
   * and titleText are all TextViews, so swapping them at the call compiles but crosses the fields.
   */
  private FormSelectAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton submitButton, @NonNull RecyclerView addressList,
      @NonNull Toolbar toolbar, @NonNull TextView description, @NonNull TextView note,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.label = label;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.description = description;
    this.note = note;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent set layout parameters while leaving the add to
    // attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSelectAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361970;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362038;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362473;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The declared type is MaterialButton, so if the view with this ID is another class, the
      // assignment from the generic lookup throws ClassCastException before the null check runs.
      id = 2131362575;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362718;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = 2131363195;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363196;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131363248;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = 2131363256;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout, and it
      // runs only after all nine lookups succeed.
      return new FormSelectAddressBinding((ConstraintLayout) rootView, label, checkBox,
          contentLayout, submitButton, addressList, toolbar, description, note, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
