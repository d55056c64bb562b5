/*
 * Binds an already-inflated bottom view holding a button, two image views and its LinearLayout
 * root, which doubles as the content container. bind looks up the three children in order and
 * throws a NullPointerException naming the first identifier it cannot find.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BottomViewApplicationAcceptedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView ivClose;

  /**
   * The secondIcon parameter is stored as ivClose. Both images share a type, so the argument order
   * in bind must match these positions.
   */
  private BottomViewApplicationAcceptedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout contentContainer,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.btnOk = actionButton;
    this.contentContainer = contentContainer;
    this.firstIcon = firstIcon;
    this.ivClose = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewApplicationAcceptedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362007;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      return new BottomViewApplicationAcceptedBinding((LinearLayout) rootView, actionButton,
          contentContainer, firstIcon, secondIcon);
    }
    // Reached only through a break, so id names the missing view. For example, it holds the second
    // image's identifier when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
