/*
 * Binds the item_account_main layout, a MaterialCardView root with twelve descendants fetched by
 * ID. bind looks them up in a fixed order, stops at the first missing one, and passes them to the
 * private constructor. The constructor stores several of them under field names that differ from
 * their layout IDs. inflate only creates the tree and defers to bind, so both routes apply the
 * same checks.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class ItemAccountMainBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconStart;

  /**
   * Holds the view whose layout ID is iconEnd.
   */
  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final TextView titlePrimary;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the view whose layout ID is iconMore.
   */
  @NonNull
  public final ImageView btnAccountDetails;

  /**
   * layoutBalance holds the view with ID rowFirst and llBalanceDetails holds rowSecond, while
   * rowThird keeps the name of its ID.
   */
  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout llBalanceDetails;

  @NonNull
  public final LinearLayout rowThird;

  /**
   * Holds the view whose layout ID is progressBar.
   */
  @NonNull
  public final ProgressBar progressBarAccount;

  @NonNull
  public final TextView titleSecondary;

  @NonNull
  public final TextView subtitle;

  /**
   * Parameters carry the layout ID names, and the assignments below rename five of them. A field
   * such as btnPay therefore cannot be matched to the layout by its name alone; these assignments
   * are the only mapping between the two.
   */
  private ItemAccountMainBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull TextView titlePrimary, @NonNull Guideline guideline,
      @NonNull ImageView iconMore, @NonNull LinearLayout rowFirst, @NonNull LinearLayout rowSecond,
      @NonNull LinearLayout rowThird, @NonNull ProgressBar progressBar,
      @NonNull TextView titleSecondary, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconStart = iconStart;
    this.btnPay = iconEnd;
    this.titlePrimary = titlePrimary;
    this.guideline = guideline;
    this.btnAccountDetails = iconMore;
    this.layoutBalance = rowFirst;
    this.llBalanceDetails = rowSecond;
    this.rowThird = rowThird;
    this.progressBarAccount = progressBar;
    this.titleSecondary = titleSecondary;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the card's layout params
    // from parent. Attaching happens afterwards and only when asked, and it throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_account_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID behind for the message. With
    // twelve checks, a layout missing only subtitle still runs the other eleven lookups before it
    // fails.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconStart;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.titlePrimary;
      TextView titlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (titlePrimary == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a View subclass, so it must be present in the tree like any other child, or
      // binding fails.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconMore;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.rowFirst;
      LinearLayout rowFirst = ViewBindings.findChildViewById(rootView, id);
      if (rowFirst == null) {
        break missingId;
      }

      id = R.id.rowSecond;
      LinearLayout rowSecond = ViewBindings.findChildViewById(rootView, id);
      if (rowSecond == null) {
        break missingId;
      }

      id = R.id.rowThird;
      LinearLayout rowThird = ViewBindings.findChildViewById(rootView, id);
      if (rowThird == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleSecondary;
      TextView titleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondary == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes after all lookups, so a different root type throws
      // ClassCastException here rather than the missing-view message.
      return new ItemAccountMainBinding((MaterialCardView) rootView, contentLayout, iconStart,
          iconEnd, titlePrimary, guideline, iconMore, rowFirst, rowSecond, rowThird, progressBar,
          titleSecondary, subtitle);
    }
    // Reached only through a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
