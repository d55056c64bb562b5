/*
 * Binds a MaterialCardView dialog with a header, left and right texts and a subtitle. inflate
 * builds the tree from a layout resource and passes the root to bind. bind resolves the four texts
 * by ID and throws naming the first absent one; card is the root itself.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class DPostReceiptBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subtitleText;

  /**
   * bind passes arguments by position, and four of them are TextViews, so their order here must
   * match the call or the fields are crossed without a compile error.
   */
  private DPostReceiptBinding(@NonNull MaterialCardView rootView, @NonNull TextView headerText,
      @NonNull TextView leftText, @NonNull MaterialCardView card, @NonNull TextView rightText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.card = card;
    this.headerText = headerText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DPostReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout parameters; the view is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131558461, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPostReceiptBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361858;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131361891;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any other root type, and it is reached only
      // after headerText and leftText are found.
      MaterialCardView card = (MaterialCardView) rootView;

      id = 2131362522;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131363180;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DPostReceiptBinding((MaterialCardView) rootView, headerText, leftText, card,
          rightText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
