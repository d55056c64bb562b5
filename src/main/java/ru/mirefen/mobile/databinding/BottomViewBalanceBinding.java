/*
 * Binds an already-inflated balance bottom view. Its children are a pay button, two labels, a
 * RecyclerView, an icon, seven TextValueRegular rows, a TextValueBold row and status, subtitle and
 * title texts. The LinearLayout root is reused as the content container. bind performs sixteen
 * child lookups in a fixed order, and the first missing view aborts it with a NullPointerException
 * naming that resource. On success all views go by position to the private constructor.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.appatomnew.core.ui.TextValueBold;
import ru.mirefen.mobile.appatomnew.core.ui.TextValueRegular;

public final class BottomViewBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  /**
   * Same object as rootView, obtained from the root by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView tvTotalToPay;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvBalanceItems;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextValueRegular saldoView;

  @NonNull
  public final TextValueRegular accruedView;

  @NonNull
  public final TextValueRegular paidView;

  @NonNull
  public final TextValueRegular recalculationView;

  @NonNull
  public final TextValueRegular penaltyView;

  @NonNull
  public final TextValueRegular subsidyView;

  @NonNull
  public final TextValueRegular compensationView;

  @NonNull
  public final TextView tvBalanceStatus;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextValueBold saldoNextView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters reach fields only by position. labelTwo becomes tvTotalToPay, and valueOne through
   * valueSeven become saldo, accrued, paid, recalculation, penalty, subsidy and compensation in
   * that order. detailsBalance becomes saldoNextView. The seven values share one type, so swapping
   * two arguments compiles but puts views in the wrong fields.
   */
  private BottomViewBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout contentContainer,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull RecyclerView itemsList,
      @NonNull ImageView iconImage, @NonNull TextValueRegular valueOne,
      @NonNull TextValueRegular valueTwo, @NonNull TextValueRegular valueThree,
      @NonNull TextValueRegular valueFour, @NonNull TextValueRegular valueFive,
      @NonNull TextValueRegular valueSix, @NonNull TextValueRegular valueSeven,
      @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TextValueBold detailsBalance, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnPay = actionButton;
    this.contentContainer = contentContainer;
    this.labelOne = labelOne;
    this.tvTotalToPay = labelTwo;
    this.rvBalanceItems = itemsList;
    this.iconImage = iconImage;
    this.saldoView = valueOne;
    this.accruedView = valueTwo;
    this.paidView = valueThree;
    this.recalculationView = valueFour;
    this.penaltyView = valueFive;
    this.subsidyView = valueSix;
    this.compensationView = valueSeven;
    this.tvBalanceStatus = statusText;
    this.subtitleText = subtitleText;
    this.saldoNextView = detailsBalance;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBalanceBinding bind(@NonNull View rootView) {
    // id tracks the identifier of the lookup in progress, so the failure path below can report
    // which one returned null.
    int id;
    missingId: {
      id = 2131362009;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root itself is the content container, so no lookup is needed. A root that is not a
      // LinearLayout fails here with ClassCastException before any later lookup runs.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = 2131362091;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362092;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362195;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = 2131362318;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The seven TextValueRegular lookups run in the same order as the constructor's valueOne to
      // valueSeven parameters, and this order decides which field each view lands in.
      id = 2131363226;
      TextValueRegular valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131363227;
      TextValueRegular valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = 2131363228;
      TextValueRegular valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131363229;
      TextValueRegular valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = 2131363230;
      TextValueRegular valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = 2131363231;
      TextValueRegular valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = 2131363232;
      TextValueRegular valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = 2131363242;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363243;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363257;
      TextValueBold detailsBalance = ViewBindings.findChildViewById(rootView, id);
      if (detailsBalance == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomViewBalanceBinding((LinearLayout) rootView, actionButton, contentContainer,
          labelOne, labelTwo, itemsList, iconImage, valueOne, valueTwo, valueThree, valueFour,
          valueFive, valueSix, valueSeven, statusText, subtitleText, detailsBalance, titleText);
    }
    // Example: if every lookup through the bold detail row succeeds but the title lookup returns
    // null, id is left at the title's identifier and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
