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
 * Holds the root and 33 views of fragment_payment. Every field is non-null because bind refuses a
 * layout that lacks any of these views.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonInfo;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final AutoCompleteTextView autoCompleteInput;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final RecyclerView listMethods;

  @NonNull
  public final RecyclerView listSuggestions;

  @NonNull
  public final MaterialCardView cardPayment;

  /**
   * bind fills this field from the view with id progressView, so the field name and the id differ.
   * Renaming either one must keep that pairing.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind, after every view has been checked for null. Many
   * neighbouring parameters share a type, so an argument order that drifts from the call in bind
   * still compiles and silently swaps views.
   */
  private FragmentPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull MaterialButton buttonPay,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonClose,
      @NonNull ImageButton buttonInfo, @NonNull CheckBox checkAgree, @NonNull EditText editInput,
      @NonNull AutoCompleteTextView autoCompleteInput, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout linearButtons, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutSummary, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout linearContent, @NonNull TextInputLayout inputLayout,
      @NonNull RecyclerView listHistory, @NonNull RecyclerView listMethods,
      @NonNull RecyclerView listSuggestions, @NonNull MaterialCardView cardPayment,
      @NonNull ProgressBar progressLoading, @NonNull TextView textAmount,
      @NonNull TextView textDate, @NonNull TextView textFooter, @NonNull TextView textHint,
      @NonNull TextView textNote, @NonNull TextView textPrimary, @NonNull TextView textSecondary,
      @NonNull TextView textStatus, @NonNull TextView textTotal, @NonNull TextView titleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonPay = buttonPay;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonInfo = buttonInfo;
    this.checkAgree = checkAgree;
    this.editInput = editInput;
    this.autoCompleteInput = autoCompleteInput;
    this.frameContainer = frameContainer;
    this.imageIcon = imageIcon;
    this.layoutBottom = layoutBottom;
    this.linearButtons = linearButtons;
    this.layoutCard = layoutCard;
    this.layoutSummary = layoutSummary;
    this.layoutTop = layoutTop;
    this.linearContent = linearContent;
    this.inputLayout = inputLayout;
    this.listHistory = listHistory;
    this.listMethods = listMethods;
    this.listSuggestions = listSuggestions;
    this.cardPayment = cardPayment;
    this.progressLoading = progressLoading;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textFooter = textFooter;
    this.textHint = textHint;
    this.textNote = textNote;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textStatus = textStatus;
    this.textTotal = textTotal;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call: the one bind cast the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with attach set to false so the inflater builds the root's layout params
   * from it without adding it. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // The root is added by hand rather than by the inflater, because inflating with attach set to
    // true would return the parent and bind needs the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and stops at the first one that is absent. rootView
   * must be a CoordinatorLayout, or the cast at the end throws ClassCastException even after every
   * lookup has passed.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Control leaves this block either through the return or through a break. A break leaves id
    // set to the view that was not found.
    missingId: {
      // The lookup order does not follow the field order. It only decides which missing view gets
      // reported when several are absent.
      id = R.id.autoCompleteInput;
      AutoCompleteTextView autoCompleteInput = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteInput == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.linear_buttons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_footer;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The id progressView fills the field progressLoading.
      id = R.id.progressView;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.listHistory;
      RecyclerView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.listMethods;
      RecyclerView listMethods = ViewBindings.findChildViewById(rootView, id);
      if (listMethods == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.listSuggestions;
      RecyclerView listSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (listSuggestions == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.button_info;
      ImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.cardPayment;
      MaterialCardView cardPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardPayment == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root's type is first checked here. A root of another type throws ClassCastException
      // rather than the missing-view error below.
      return new FragmentPaymentBinding((CoordinatorLayout) rootView, buttonConfirm, buttonPay,
          buttonBack, buttonClose, buttonInfo, checkAgree, editInput, autoCompleteInput,
          frameContainer, imageIcon, layoutBottom, linearButtons, layoutCard, layoutSummary,
          layoutTop, linearContent, inputLayout, listHistory, listMethods, listSuggestions,
          cardPayment, progressLoading, textAmount, textDate, textFooter, textHint, textNote,
          textPrimary, textSecondary, textStatus, textTotal, titleText, dividerView);
    }
    // getResourceName returns the full name, such as package:id/entry, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, matching the @NonNull promise on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
