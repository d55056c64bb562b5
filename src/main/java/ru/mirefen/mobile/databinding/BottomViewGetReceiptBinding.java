/*
 * Binds an already-inflated receipt bottom view: an action button, three images, two
 * ConstraintLayouts, a title text, and the LinearLayout root, which doubles as the content
 * container. bind resolves the seven children in a fixed order. The first lookup that returns null
 * ends it with a NullPointerException carrying that view's resource name. On success the views are
 * passed by position to the private constructor.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BottomViewGetReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * firstLayout and secondLayout are child containers found by id, unlike contentContainer, which
   * is the root itself.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The three ImageView parameters and the two ConstraintLayout parameters are matched to fields
   * only by position, so bind must pass them in declaration order.
   */
  private BottomViewGetReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout contentContainer,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewGetReceiptBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so the failure path can name whichever view was missing.
    int id;
    missingId: {
      id = 2131362018;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Obtained by casting the root, not by a lookup; a root of another type throws
      // ClassCastException here.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = 2131362318;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362375;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362376;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131362397;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362415;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomViewGetReceiptBinding((LinearLayout) rootView, actionButton, contentContainer,
          firstIcon, secondIcon, thirdIcon, firstLayout, secondLayout, titleText);
    }
    // Example: if the button and the three images resolve but the first ConstraintLayout lookup
    // returns null, id still holds that layout's identifier, so getResourceName names it in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
