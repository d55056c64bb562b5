/*
 * Wraps an already-inflated account details bottom view; this class has no inflate method. bind
 * runs ten child lookups in a fixed order: seven TextNamedValue rows, a pay button, an icon image
 * and a title text. It stops at the first view that is missing and throws a NullPointerException
 * naming that resource. On success every field is non-null, and the LinearLayout root is reused as
 * the content container.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.appatomnew.core.ui.TextNamedValue;

public final class BottomViewAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextNamedValue accountNameView;

  @NonNull
  public final TextNamedValue accountNumberView;

  @NonNull
  public final TextNamedValue fullNameView;

  @NonNull
  public final MaterialButton btnPay;

  /**
   * Same object as rootView, not a separate child; bind sets both from the one root argument.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextNamedValue phoneNumberView;

  @NonNull
  public final TextNamedValue addressView;

  @NonNull
  public final TextNamedValue roomsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextNamedValue residentsView;

  /**
   * Parameters reach fields only by position, in the order of the assignments below. Seven of them
   * share the TextNamedValue type, so reordering the arguments in bind would still compile but
   * would swap which view each field refers to.
   */
  private BottomViewAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextNamedValue firstValue, @NonNull TextNamedValue secondValue,
      @NonNull TextNamedValue thirdValue, @NonNull MaterialButton actionButton,
      @NonNull LinearLayout contentContainer, @NonNull ImageView iconImage,
      @NonNull TextNamedValue fourthValue, @NonNull TextNamedValue fifthValue,
      @NonNull TextNamedValue sixthValue, @NonNull TextView titleText,
      @NonNull TextNamedValue seventhValue) {
    this.rootView = rootView;
    this.accountNameView = firstValue;
    this.accountNumberView = secondValue;
    this.fullNameView = thirdValue;
    this.btnPay = actionButton;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.phoneNumberView = fourthValue;
    this.addressView = fifthValue;
    this.roomsView = sixthValue;
    this.titleText = titleText;
    this.residentsView = seventhValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewAccountDetailsBinding bind(@NonNull View rootView) {
    // id records the identifier being looked up. After a break it still holds the one that was
    // missing, and the error message is built from it.
    int id;
    missingId: {
      id = 2131361841;
      TextNamedValue firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131361842;
      TextNamedValue secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131361916;
      TextNamedValue thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = 2131362009;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root itself serves as the content container. This cast, like the one in the return,
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = 2131362318;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362642;
      TextNamedValue fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = 2131362689;
      TextNamedValue fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = 2131362701;
      TextNamedValue sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363303;
      TextNamedValue seventhValue = ViewBindings.findChildViewById(rootView, id);
      if (seventhValue == null) {
        break missingId;
      }

      return new BottomViewAccountDetailsBinding((LinearLayout) rootView, firstValue, secondValue,
          thirdValue, actionButton, contentContainer, iconImage, fourthValue, fifthValue,
          sixthValue, titleText, seventhValue);
    }
    // Example: if the first three lookups succeed and the pay button lookup returns null, id still
    // holds that fourth identifier. getResourceName then turns it into the resource name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
