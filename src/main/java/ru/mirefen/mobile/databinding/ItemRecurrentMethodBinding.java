/*
 * Binds the item_recurrent_method layout, a ConstraintLayout root with two ImageViews and a
 * TextView. inflate builds the tree, optionally attaches it, and then calls bind. bind finds each
 * child by id, returning a binding when all three are present and throwing for the first absent id
 * otherwise.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class ItemRecurrentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Found by R.id.icon2; icon is the view with R.id.icon.
   */
  @NonNull
  public final ImageView selectMethodView;

  /**
   * Found by R.id.recurrent_method_text.
   */
  @NonNull
  public final TextView text;

  private ItemRecurrentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView selectMethodView, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.selectMethodView = selectMethodView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurrentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, icon2, recurrent_method_text. For example, with icon2 absent
    // the message names icon2 and the text view is never looked up.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      ImageView selectMethodView = ViewBindings.findChildViewById(rootView, R.id.icon2);
      if (selectMethodView == null) {
        id = R.id.icon2;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.recurrent_method_text);
      if (text == null) {
        id = R.id.recurrent_method_text;
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view exception.
      return new ItemRecurrentMethodBinding((ConstraintLayout) rootView, icon, selectMethodView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecurrentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recurrent_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
