/*
 * Binds a MaterialCardView dialog with an email input field, its layout and several text views.
 * inflate builds the tree from a layout resource and calls bind. bind resolves each child in turn
 * and constructs the binding or throws naming the first absent ID. The card field is the root
 * itself rather than a child.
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
import ru.mirefen.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DInvoiceEmailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView startLabel;

  /**
   * bind passes arguments by position in this order; hintText, headerText, subtitleText and
   * startLabel are all TextViews, so a swap among them compiles but exchanges the fields.
   */
  private DInvoiceEmailBinding(@NonNull MaterialCardView rootView, @NonNull TextView hintText,
      @NonNull TextView headerText, @NonNull MaterialCardView card,
      @NonNull TextInputEditText emailInput, @NonNull TextView subtitleText,
      @NonNull TextInputLayout emailLayout, @NonNull TextView startLabel) {
    this.rootView = rootView;
    this.card = card;
    this.hintText = hintText;
    this.headerText = headerText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.subtitleText = subtitleText;
    this.startLabel = startLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DInvoiceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without adding the view; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DInvoiceEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361858;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131361891;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root of another type throws ClassCastException here,
      // after the first two lookups succeed.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131362177;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131362384;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363160;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Unlike the other steps, this ID is read from the generated R class by name rather than
      // written as a number; a null result still reports it through id.
      id = R.id.start_label;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      return new DInvoiceEmailBinding((MaterialCardView) rootView, hintText, headerText, card,
          emailInput, subtitleText, emailLayout, startLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
