/*
 * Binds an already-inflated counter info bottom view: four TextNamedValue rows, an icon image, a
 * title text, and the LinearLayout root, which also serves as the content container. bind looks up
 * the six children in order. It stops at the first missing one with a NullPointerException naming
 * it, and otherwise builds a binding whose fields are all non-null.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.appatomnew.core.ui.TextNamedValue;

public final class BottomViewCounterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextNamedValue firstValue;

  /**
   * Refers to the root itself, not to a child view.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextNamedValue secondValue;

  @NonNull
  public final TextNamedValue thirdValue;

  @NonNull
  public final TextNamedValue fourthValue;

  @NonNull
  public final TextView titleText;

  /**
   * All four named-value parameters share one type, so the order firstValue through fourthValue in
   * bind's call is the only thing tying each view to its field.
   */
  private BottomViewCounterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextNamedValue firstValue, @NonNull LinearLayout contentContainer,
      @NonNull ImageView iconImage, @NonNull TextNamedValue secondValue,
      @NonNull TextNamedValue thirdValue, @NonNull TextNamedValue fourthValue,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstValue = firstValue;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewCounterInfoBinding bind(@NonNull View rootView) {
    // id keeps the last identifier tried, and a break out of the labeled block leaves it set to
    // the missing view's identifier.
    int id;
    missingId: {
      id = 2131361971;
      TextNamedValue firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      // Taken by cast before the icon lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all the children exist.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = 2131362318;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362342;
      TextNamedValue secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131362525;
      TextNamedValue thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = 2131363204;
      TextNamedValue fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomViewCounterInfoBinding((LinearLayout) rootView, firstValue, contentContainer,
          iconImage, secondValue, thirdValue, fourthValue, titleText);
    }
    // Example: if lookups succeed up to the third named value and the fourth returns null, id
    // still holds the fourth's identifier and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
