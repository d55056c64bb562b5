/*
 * Binds the receipt layout under a LinearLayout root and exposes two buttons, a list container, a
 * text view, a toolbar and a nested binding for an included sheet. bind checks six ids in a fixed
 * order. One of them, the sheet, is found as a plain View and then wrapped by its own binding
 * class before the later ids are looked up. The holder is constructed only when every step
 * succeeds; otherwise the first missing id is named in a NullPointerException.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.R;

/**
 * Holds the views of fragment_receipt. Every field is non-null because bind throws when any view
 * is missing.
 */
public final class FragmentReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeMethod;

  @NonNull
  public final MaterialButton btnSelectMonth;

  /**
   * Holds the binding of the included sheet rather than the sheet view itself, so callers reach
   * the sheet's children through this object.
   */
  @NonNull
  public final BottomViewGetReceiptBinding getReceiptSheet;

  @NonNull
  public final LinearLayout receiptDatesList;

  @NonNull
  public final TextView receiptMethodText;

  @NonNull
  public final Toolbar toolbar;

  private FragmentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChangeMethod, @NonNull MaterialButton btnSelectMonth,
      @NonNull BottomViewGetReceiptBinding getReceiptSheet, @NonNull LinearLayout receiptDatesList,
      @NonNull TextView receiptMethodText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnChangeMethod = btnChangeMethod;
    this.btnSelectMonth = btnSelectMonth;
    this.getReceiptSheet = getReceiptSheet;
    this.receiptDatesList = receiptDatesList;
    this.receiptMethodText = receiptMethodText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent supplies layout params while the root itself comes back for
    // bind. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnChangeMethod;
      MaterialButton btnChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMethod == null) {
        break missingId;
      }

      id = R.id.btnSelectMonth;
      MaterialButton btnSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMonth == null) {
        break missingId;
      }

      id = R.id.getReceiptSheet;
      // Taken as a plain View because only its presence matters here; its typed children are
      // resolved by the nested bind call below.
      View getReceiptSheet = ViewBindings.findChildViewById(rootView, id);
      if (getReceiptSheet == null) {
        break missingId;
      }
      // The nested binding is built as soon as the sheet is found, before receiptDatesList,
      // receiptMethodText and toolbar are checked.
      BottomViewGetReceiptBinding binding_getReceiptSheet =
          BottomViewGetReceiptBinding.bind(getReceiptSheet);

      id = R.id.receiptDatesList;
      LinearLayout receiptDatesList = ViewBindings.findChildViewById(rootView, id);
      if (receiptDatesList == null) {
        break missingId;
      }

      id = R.id.receiptMethodText;
      TextView receiptMethodText = ViewBindings.findChildViewById(rootView, id);
      if (receiptMethodText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested binding, not the raw sheet view, goes into the constructor; the root cast
      // requires a LinearLayout.
      return new FragmentReceiptBinding((LinearLayout) rootView, btnChangeMethod, btnSelectMonth,
          binding_getReceiptSheet, receiptDatesList, receiptMethodText, toolbar);
    }
    // id still holds the lookup that returned null, for example toolbar when it alone is absent;
    // its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
