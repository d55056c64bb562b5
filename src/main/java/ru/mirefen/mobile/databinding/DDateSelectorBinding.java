/*
 * Binds a date-range dialog laid out in a MaterialCardView: two action texts, start and end date
 * inputs with their layouts, a guideline, a divider and label texts. inflate builds the tree from
 * a layout resource and passes the root to bind. bind resolves each child by ID and either builds
 * the binding or throws naming the first absent view. The card field is not looked up; it is the
 * root itself, so card and getRoot() return the same object.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DDateSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionOk;

  @NonNull
  public final TextInputLayout endDateLayout;

  @NonNull
  public final TextInputEditText edtEndDate;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final TextInputEditText edtStartDate;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order differs from field declaration order, and several parameters share a type:
   * four TextViews, two TextInputEditTexts and two TextInputLayouts. bind must pass arguments in
   * exactly this order, because swapping two of the same type compiles but crosses the fields.
   */
  private DDateSelectorBinding(@NonNull MaterialCardView rootView, @NonNull TextView actionCancel,
      @NonNull TextView actionOk, @NonNull MaterialCardView card, @NonNull View divider,
      @NonNull TextInputEditText edtEndDate, @NonNull TextInputEditText edtStartDate,
      @NonNull Guideline guideline, @NonNull TextInputLayout endDateLayout,
      @NonNull TextInputLayout startDateLayout, @NonNull TextView startLabel,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.guideline = guideline;
    this.actionCancel = actionCancel;
    this.actionOk = actionOk;
    this.endDateLayout = endDateLayout;
    this.edtEndDate = edtEndDate;
    this.startLabel = startLabel;
    this.startDateLayout = startDateLayout;
    this.edtStartDate = edtStartDate;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent's layout parameters without adding the view; a true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(2131558456, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDateSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361858;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = 2131361891;
      TextView actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step sets no id. A root that is not a
      // MaterialCardView throws ClassCastException here, after the two action lookups succeed but
      // before the rest run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131362127;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362164;
      TextInputEditText edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported: if both date inputs are absent,
      // edtEndDate's lookup fails first, so the message names its ID and edtStartDate is never
      // checked.
      id = 2131362172;
      TextInputEditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = 2131362301;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363161;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = 2131363170;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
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

      return new DDateSelectorBinding((MaterialCardView) rootView, actionCancel, actionOk, card,
          divider, edtEndDate, edtStartDate, guideline, endDateLayout, startDateLayout,
          startLabel, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
