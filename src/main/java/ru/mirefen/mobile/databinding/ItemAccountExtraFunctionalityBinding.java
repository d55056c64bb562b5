/*
 * Wraps the item_account_extra_functionality layout, whose root is a MaterialCardView, and exposes
 * its icon and label. inflate creates the tree and passes it to bind. bind requires both children
 * and throws NullPointerException naming the first one it cannot find.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class ItemAccountExtraFunctionalityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ItemAccountExtraFunctionalityBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountExtraFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params built from parent. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_extra_functionality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountExtraFunctionalityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even if both children exist.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.functionalityIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.functionalityTitle;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemAccountExtraFunctionalityBinding((MaterialCardView) rootView, cardView, icon,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
