/*
 * Binds a single-date dialog in a MaterialCardView: a date input with its layout, a divider, and
 * header, label and subtitle texts. inflate builds the tree from a layout resource and calls bind.
 * bind looks up each child in a fixed order and either constructs the binding or throws naming the
 * first absent ID. card is the root itself, so it and getRoot() return one object.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DReceiptSingleDateSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView subtitleText;

  /**
   * The constructor takes headerText and endLabel before card, unlike the field order. bind must
   * match this parameter order, since the four TextView parameters can be swapped without a
   * compile error.
   */
  private DReceiptSingleDateSelectorBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView headerText, @NonNull TextView endLabel,
      @NonNull MaterialCardView card, @NonNull View divider,
      @NonNull TextInputEditText dateInput, @NonNull TextInputLayout dateLayout,
      @NonNull TextView startLabel, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.dateInput = dateInput;
    this.dateLayout = dateLayout;
    this.headerText = headerText;
    this.endLabel = endLabel;
    this.startLabel = startLabel;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DReceiptSingleDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout parameters but leaves the add to the flag; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(2131558462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DReceiptSingleDateSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361858;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131361891;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      // Not a lookup: the root is reused as the card, so no ID is recorded, and a root that is not
      // a MaterialCardView throws ClassCastException here.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131362127;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362162;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      // If dateInput exists but dateLayout does not, id now holds dateLayout's value and the
      // message names that resource.
      id = 2131363159;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = 2131363245;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = 2131363246;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DReceiptSingleDateSelectorBinding((MaterialCardView) rootView, headerText,
          endLabel, card, divider, dateInput, dateLayout, startLabel, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
