/*
 * Binds a layout rooted in a ConstraintLayout with two images, a LinearLayout and two text views.
 * It can inflate its own layout as well as bind an existing one. inflate builds the view tree from
 * a layout resource and then delegates to bind, so both paths share the same lookups. bind throws
 * a NullPointerException naming the first child id it cannot find. It casts the root to
 * ConstraintLayout only when all five lookups succeed.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentNamedValueTickLBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives the firstImage lookup from bind; the field name differs from the parameter name.
   */
  @NonNull
  public final ImageView ivSelected;

  /**
   * Receives the secondImage lookup from bind.
   */
  @NonNull
  public final ImageView deleteAccountView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ComponentNamedValueTickLBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.ivSelected = firstImage;
    this.deleteAccountView = secondImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new ComponentNamedValueTickLBinding from a {@link LayoutInflater}, attaching it to
   * a {@link ViewGroup} if {@code attachToParent} is <code>true</code>.
   */
  @NonNull
  public static ComponentNamedValueTickLBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attachment
    // is done by hand below. The returned view is the layout root, which bind then searches.
    View root = inflater.inflate(2131558451, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an ComponentNamedValueTickLBinding from an existing View.
   */
  @NonNull
  public static ComponentNamedValueTickLBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362108;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362377;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362424;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363262;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363294;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup, so a missing child is reported
      // before a wrongly typed root.
      return new ComponentNamedValueTickLBinding((ConstraintLayout) rootView, firstImage, secondImage,
          contentLayout, titleText, valueText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
