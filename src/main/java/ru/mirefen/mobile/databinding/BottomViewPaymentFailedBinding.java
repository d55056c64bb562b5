/*
 * Gives typed access to a LinearLayout-rooted layout holding a button, two images and a title. The
 * button and container are exposed under the field names buttonView and componentBottomView. bind
 * resolves the children one by one and throws a NullPointerException naming the first missing
 * resource. Otherwise it builds the binding through the private constructor.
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

public final class BottomViewPaymentFailedBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonView;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the cast root into both
   * constructor parameters.
   */
  @NonNull
  public final LinearLayout componentBottomView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  private BottomViewPaymentFailedBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton button,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    // The parameter button is stored as buttonView and contentLayout as componentBottomView.
    // Callers read these field names, not the parameter names.
    this.buttonView = button;
    this.componentBottomView = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an BottomViewPaymentFailedBinding from an existing View.
   */
  @NonNull
  public static BottomViewPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362018;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362318;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362379;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomViewPaymentFailedBinding(contentLayout, button, contentLayout, firstImage,
          secondImage, titleText);
    }
    // Reached only through break missingId, so id still holds the value assigned before the failed
    // lookup. For example, if the button was found but the first image was not, getResourceName
    // reports the first image's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
