/*
 * Binds a LinearLayout-rooted layout with two images and two text views; it has no button among
 * its children. bind casts the root before any lookup, then resolves the four children in order.
 * If one is absent, bind leaves the labeled block and throws a NullPointerException naming it;
 * when all are found, the private constructor stores them.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomViewPaymentSuccessBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout componentBottomView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  /**
   * Filled from the secondText lookup in bind, which uses the same id that the other bindings in
   * this package read into titleText.
   */
  @NonNull
  public final TextView tvCloseView;

  private BottomViewPaymentSuccessBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.componentBottomView = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.tvCloseView = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an BottomViewPaymentSuccessBinding from an existing View.
   */
  @NonNull
  public static BottomViewPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched.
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

      id = 2131363240;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363291;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // contentLayout is passed twice, making rootView and componentBottomView the same object.
      return new BottomViewPaymentSuccessBinding(contentLayout, contentLayout, firstImage, secondImage,
          firstText, secondText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
