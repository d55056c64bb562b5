/*
 * Wraps the item_total_amount layout, whose root must be a LinearLayout, and exposes its
 * total_amount TextView; inflate creates the view tree and passes it to bind, which finds the
 * child or throws naming the missing ID.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class ItemTotalAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalAmount;

  private ItemTotalAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still lets the parent supply layout parameters; attaching is done by hand
    // next, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_total_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalAmountBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id holding
    // the resource that was not found.
    missingId: {
      TextView totalAmount = ViewBindings.findChildViewById(rootView, R.id.total_amount);
      if (totalAmount == null) {
        id = R.id.total_amount;
        break missingId;
      }
      return new ItemTotalAmountBinding((LinearLayout) rootView, totalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
