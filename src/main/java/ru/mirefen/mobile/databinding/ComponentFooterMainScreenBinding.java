/*
 * Binds a layout whose root is a MaterialCardView. It exposes three Guideline views and four
 * LinearLayout items stored as layoutPayment, layoutCounters, layoutReceipt and layoutAppeal. bind
 * casts the root first, then resolves the seven children in a fixed order. A missing child breaks
 * out to a NullPointerException with its resource name. Otherwise the private constructor receives
 * the views, with the root given as both rootView and cardView.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ComponentFooterMainScreenBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same MaterialCardView object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final LinearLayout layoutCounters;

  @NonNull
  public final LinearLayout layoutReceipt;

  @NonNull
  public final LinearLayout layoutAppeal;

  private ComponentFooterMainScreenBinding(
      @NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView,
      @NonNull Guideline guideline1,
      @NonNull Guideline guideline2,
      @NonNull Guideline guideline3,
      @NonNull LinearLayout footerItem1,
      @NonNull LinearLayout footerItem2,
      @NonNull LinearLayout footerItem3,
      @NonNull LinearLayout footerItem4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    // Positional mapping: footerItem1 goes to layoutPayment, footerItem2 to layoutCounters,
    // footerItem3 to layoutReceipt and footerItem4 to layoutAppeal. This matches the order in
    // which bind looks them up and passes them in.
    this.layoutPayment = footerItem1;
    this.layoutCounters = footerItem2;
    this.layoutReceipt = footerItem3;
    this.layoutAppeal = footerItem4;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Bind an ComponentFooterMainScreenBinding from an existing View.
   */
  @NonNull
  public static ComponentFooterMainScreenBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a MaterialCardView fails
    // with ClassCastException before any child is looked up.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = 2131362302;
      // Guideline views are looked up like any other child, so each of the three must be present
      // under the root or bind throws.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = 2131362303;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = 2131362304;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = 2131362398;
      LinearLayout footerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem1 == null) {
        break missingId;
      }

      id = 2131362411;
      LinearLayout footerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem2 == null) {
        break missingId;
      }

      id = 2131362425;
      LinearLayout footerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem3 == null) {
        break missingId;
      }

      id = 2131362436;
      LinearLayout footerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem4 == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView argument; it is the same object
      // already held in cardView.
      return new ComponentFooterMainScreenBinding((MaterialCardView) rootView, cardView, guideline1,
          guideline2, guideline3, footerItem1, footerItem2, footerItem3, footerItem4);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
