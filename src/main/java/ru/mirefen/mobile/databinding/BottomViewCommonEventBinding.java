/*
 * Binds an already-inflated event bottom view: a participate button, two images, two texts, and
 * the LinearLayout root reused as the content container. bind checks the five children in a fixed
 * order and reports the first missing one by resource name in a NullPointerException.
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

public final class BottomViewCommonEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnParticipate;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvApplicationAccepted;

  /**
   * textFirst maps to tvDescription and textSecond to tvApplicationAccepted. Both are TextViews,
   * so swapping the arguments in bind would compile but put each view in the other's field.
   */
  private BottomViewCommonEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout contentContainer,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.btnParticipate = actionButton;
    this.contentContainer = contentContainer;
    this.firstIcon = firstIcon;
    this.ivClose = secondIcon;
    this.tvDescription = textFirst;
    this.tvApplicationAccepted = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewCommonEventBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the labeled block it names the
    // view that was not found.
    int id;
    missingId: {
      id = 2131362008;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root doubles as the content container; it is cast, not searched for.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = 2131362318;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131363234;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363249;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      return new BottomViewCommonEventBinding((LinearLayout) rootView, actionButton,
          contentContainer, firstIcon, secondIcon, textFirst, textSecond);
    }
    // Example: if the button and both images are found but the description text is not, id holds
    // the description's identifier and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
