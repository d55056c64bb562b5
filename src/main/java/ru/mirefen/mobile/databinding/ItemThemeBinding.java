/*
 * Binds the item_theme layout, a ConstraintLayout root with an ImageView and a TextView. inflate
 * builds the tree, attaches it only when asked, and hands it to bind. bind finds both children by
 * id or throws naming the first absent one.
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

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.theme_icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Found by R.id.theme_title.
   */
  @NonNull
  public final TextView title;

  private ItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    int id;
    // theme_icon is checked first, so if both children are absent the message names theme_icon.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.theme_icon);
      if (icon == null) {
        id = R.id.theme_icon;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.theme_title);
      if (title == null) {
        id = R.id.theme_title;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ItemThemeBinding((ConstraintLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout parameters still apply; attachment happens only on
    // request.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
