/*
 * Holds typed references to the views of the fragment_payment layout so callers use fields instead
 * of repeated id lookups. An instance comes either from inflate, which builds the layout and then
 * binds it, or from bind, which works on a view tree that already exists. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when all thirty-three views are found does it call the private constructor,
 * which stores them unchanged. getRoot then returns the root CoordinatorLayout for the caller to
 * display.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

/**
 * Final, with a private constructor that only bind calls, so every instance has all thirty-three
 * views resolved and its public fields never change after construction.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to CoordinatorLayout,
   * so a layout whose root is another class fails with ClassCastException, but only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the id buttonConfirm; many fields here carry names unlike their ids, so find a
   * field's id in bind before changing the layout.
   */
  @NonNull
  public final MaterialButton forPaymentDone;

  /**
   * Bound from the id buttonPay, the second of the two MaterialButton fields.
   */
  @NonNull
  public final MaterialButton defaultPaymentFlowView;

  /**
   * Bound from button_back.
   */
  @NonNull
  public final ImageButton forPaymentEditIconTotalAmount;

  @NonNull
  public final ImageButton buttonClose;

  /**
   * Bound from button_info.
   */
  @NonNull
  public final ImageButton forPaymentEditIconInfo;

  /**
   * Bound from check_agree.
   */
  @NonNull
  public final CheckBox saveCardDataCb;

  /**
   * Bound from edit_input, looked up as an EditText.
   */
  @NonNull
  public final EditText forPaymentTotalAmount;

  @NonNull
  public final AutoCompleteTextView autoCompleteInput;

  /**
   * Bound from frame_container.
   */
  @NonNull
  public final FrameLayout sberPayFlowView;

  /**
   * Bound from image_icon.
   */
  @NonNull
  public final ImageView expandArrow;

  /**
   * Bound from layout_bottom.
   */
  @NonNull
  public final ConstraintLayout layoutTotalAmount;

  @NonNull
  public final LinearLayout linearButtons;

  /**
   * Bound from layout_card.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Bound from layout_summary.
   */
  @NonNull
  public final ConstraintLayout headerForPaymentLayout;

  /**
   * Bound from layout_top.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout linearContent;

  /**
   * Bound from input_layout.
   */
  @NonNull
  public final TextInputLayout tilDropdown;

  /**
   * Bound from listHistory; the three RecyclerView fields come from listHistory, listMethods and
   * listSuggestions, in that field order.
   */
  @NonNull
  public final RecyclerView rvPaymentServices;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final RecyclerView rvPaymentServicesNew;

  /**
   * Bound from cardPayment.
   */
  @NonNull
  public final MaterialCardView cardForPaymentContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Bound from text_amount.
   */
  @NonNull
  public final TextView balanceTitleView;

  /**
   * Bound from text_date.
   */
  @NonNull
  public final TextView tvDates;

  /**
   * Bound from text_footer.
   */
  @NonNull
  public final TextView recurrentPaymentFlowView;

  /**
   * Bound from text_hint.
   */
  @NonNull
  public final TextView sberPayFlowViewCard;

  /**
   * Bound from text_note.
   */
  @NonNull
  public final TextView selectPaymentMethodView;

  @NonNull
  public final TextView textPrimary;

  /**
   * Bound from text_secondary.
   */
  @NonNull
  public final TextView paymentForFriendFlowView;

  /**
   * Bound from text_status.
   */
  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from view_divider and typed as plain View, so any view class with that id satisfies
   * bind.
   */
  @NonNull
  public final View rvPaymentServicesBlocker;

  /**
   * Stores each view as given, without checks; the parameters run in field order. Adding a view
   * means adding a field, a parameter in the matching place, a lookup in bind and an argument in
   * the constructor call, all kept in step.
   */
  private FragmentPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton forPaymentDone, @NonNull MaterialButton defaultPaymentFlowView,
      @NonNull ImageButton forPaymentEditIconTotalAmount, @NonNull ImageButton buttonClose,
      @NonNull ImageButton forPaymentEditIconInfo, @NonNull CheckBox saveCardDataCb, @NonNull EditText forPaymentTotalAmount,
      @NonNull AutoCompleteTextView autoCompleteInput, @NonNull FrameLayout sberPayFlowView,
      @NonNull ImageView expandArrow, @NonNull ConstraintLayout layoutTotalAmount,
      @NonNull LinearLayout linearButtons, @NonNull ConstraintLayout cardContainer,
      @NonNull ConstraintLayout headerForPaymentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout linearContent, @NonNull TextInputLayout tilDropdown,
      @NonNull RecyclerView rvPaymentServices, @NonNull RecyclerView rvPaymentMethods,
      @NonNull RecyclerView rvPaymentServicesNew, @NonNull MaterialCardView cardForPaymentContainer,
      @NonNull ProgressBar progress, @NonNull TextView balanceTitleView,
      @NonNull TextView tvDates, @NonNull TextView recurrentPaymentFlowView, @NonNull TextView sberPayFlowViewCard,
      @NonNull TextView selectPaymentMethodView, @NonNull TextView textPrimary, @NonNull TextView paymentForFriendFlowView,
      @NonNull TextView errorView, @NonNull TextView textTotal, @NonNull TextView titleText,
      @NonNull View rvPaymentServicesBlocker) {
    this.rootView = rootView;
    this.forPaymentDone = forPaymentDone;
    this.defaultPaymentFlowView = defaultPaymentFlowView;
    this.forPaymentEditIconTotalAmount = forPaymentEditIconTotalAmount;
    this.buttonClose = buttonClose;
    this.forPaymentEditIconInfo = forPaymentEditIconInfo;
    this.saveCardDataCb = saveCardDataCb;
    this.forPaymentTotalAmount = forPaymentTotalAmount;
    this.autoCompleteInput = autoCompleteInput;
    this.sberPayFlowView = sberPayFlowView;
    this.expandArrow = expandArrow;
    this.layoutTotalAmount = layoutTotalAmount;
    this.linearButtons = linearButtons;
    this.cardContainer = cardContainer;
    this.headerForPaymentLayout = headerForPaymentLayout;
    this.headerLayout = headerLayout;
    this.linearContent = linearContent;
    this.tilDropdown = tilDropdown;
    this.rvPaymentServices = rvPaymentServices;
    this.rvPaymentMethods = rvPaymentMethods;
    this.rvPaymentServicesNew = rvPaymentServicesNew;
    this.cardForPaymentContainer = cardForPaymentContainer;
    this.progress = progress;
    this.balanceTitleView = balanceTitleView;
    this.tvDates = tvDates;
    this.recurrentPaymentFlowView = recurrentPaymentFlowView;
    this.sberPayFlowViewCard = sberPayFlowViewCard;
    this.selectPaymentMethodView = selectPaymentMethodView;
    this.textPrimary = textPrimary;
    this.paymentForFriendFlowView = paymentForFriendFlowView;
    this.errorView = errorView;
    this.textTotal = textTotal;
    this.titleText = titleText;
    this.rvPaymentServicesBlocker = rvPaymentServicesBlocker;
  }

  /**
   * Returns the same root that bind received, narrowed from View to CoordinatorLayout by the
   * covariant return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so parent only supplies layout params
   * and the new tree stays detached. When attachToParent is true, the root is then added to parent
   * by hand, which requires a non-null parent or addView throws NullPointerException. bind runs
   * afterwards, so a missing id still throws after the root has joined parent.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both resolves the views and, on a missing id, throws; with attachToParent true the root
    // is already in parent by then.
    return bind(root);
  }

  /**
   * Every step sets id first, then looks the view up under rootView. A null result breaks out of
   * the labeled block and skips the return, so the code after the block runs only on failure, and
   * id then names the missing view. Lookups run in the order written, not the field order, so when
   * several ids are absent only the first in this order is reported: if text_date and text_status
   * are both missing, text_date is named because it is looked up earlier.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.autoCompleteInput;
      // findChildViewById is generic, so assigning its result to a typed local adds a cast: a view
      // with the right id but the wrong class throws ClassCastException here instead of reaching
      // the missing-id message.
      AutoCompleteTextView autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView balanceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalAmount == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.text_footer;
      TextView recurrentPaymentFlowView = ViewBindings.findChildViewById(rootView, id);
      if (recurrentPaymentFlowView == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView sberPayFlowViewCard = ViewBindings.findChildViewById(rootView, id);
      if (sberPayFlowViewCard == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView selectPaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodView == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton forPaymentEditIconTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (forPaymentEditIconTotalAmount == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView paymentForFriendFlowView = ViewBindings.findChildViewById(rootView, id);
      if (paymentForFriendFlowView == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText forPaymentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (forPaymentTotalAmount == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      ConstraintLayout headerForPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerForPaymentLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout sberPayFlowView = ViewBindings.findChildViewById(rootView, id);
      if (sberPayFlowView == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton forPaymentDone = ViewBindings.findChildViewById(rootView, id);
      if (forPaymentDone == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The id progressView fills the field progress.
      id = R.id.progressView;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      MaterialButton defaultPaymentFlowView = ViewBindings.findChildViewById(rootView, id);
      if (defaultPaymentFlowView == null) {
        break missingId;
      }

      id = R.id.listHistory;
      RecyclerView rvPaymentServices = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentServices == null) {
        break missingId;
      }

      id = R.id.listMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View rvPaymentServicesBlocker = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentServicesBlocker == null) {
        break missingId;
      }

      id = R.id.listSuggestions;
      RecyclerView rvPaymentServicesNew = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentServicesNew == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox saveCardDataCb = ViewBindings.findChildViewById(rootView, id);
      if (saveCardDataCb == null) {
        break missingId;
      }

      id = R.id.button_info;
      ImageButton forPaymentEditIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (forPaymentEditIconInfo == null) {
        break missingId;
      }

      id = R.id.cardPayment;
      MaterialCardView cardForPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardForPaymentContainer == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout tilDropdown = ViewBindings.findChildViewById(rootView, id);
      if (tilDropdown == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The arguments follow the
      // constructor's parameter order rather than the lookup order, and many share a type such as
      // TextView, so a swap here still compiles but binds the wrong view to a field.
      return new FragmentPaymentBinding((CoordinatorLayout) rootView, forPaymentDone, defaultPaymentFlowView,
          forPaymentEditIconTotalAmount, buttonClose, forPaymentEditIconInfo, saveCardDataCb, forPaymentTotalAmount, autoCompleteInput,
          sberPayFlowView, expandArrow, layoutTotalAmount, linearButtons, cardContainer, headerForPaymentLayout,
          headerLayout, linearContent, tilDropdown, rvPaymentServices, rvPaymentMethods, rvPaymentServicesNew,
          cardForPaymentContainer, progress, balanceTitleView, tvDates, recurrentPaymentFlowView, sberPayFlowViewCard, selectPaymentMethodView,
          textPrimary, paymentForFriendFlowView, errorView, textTotal, titleText, rvPaymentServicesBlocker);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so a failed last lookup yields a message ending in id/titleText; the throw is a
    // NullPointerException, not a resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
