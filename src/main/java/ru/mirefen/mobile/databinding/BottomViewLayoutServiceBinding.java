/*
 * Wraps an already inflated layout whose root is a LinearLayout and exposes its button, two images
 * and title as final fields. Instances come only from bind. It looks up each child by resource id
 * and stops at the first one not found, throwing with that id's resource name. When every child is
 * found, it passes the views to the private constructor. getRoot and contentLayout return the same
 * root object.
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

public final class BottomViewLayoutServiceBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  private BottomViewLayoutServiceBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton button,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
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
   * Bind an BottomViewLayoutServiceBinding from an existing View.
   */
  @NonNull
  public static BottomViewLayoutServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null and the block is left,
    // the exception names exactly that missing view.
    int id;
    missingId: {
      id = 2131362018;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other type fails here with ClassCastException, after the
      // button lookup has already succeeded.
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

      return new BottomViewLayoutServiceBinding(contentLayout, button, contentLayout, firstImage,
          secondImage, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
