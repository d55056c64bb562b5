/*
 * Binds the item_record layout, a ConstraintLayout root with an icon, a LinearLayout container and
 * two TextViews. inflate creates the tree, optionally attaches it, and calls bind. bind finds each
 * child by id and either builds the binding or throws for the first id it cannot find.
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

import ru.mirefen.mobile.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.record_icon, not by an id named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  /**
   * This is the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.root = root;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.record_icon);
      if (icon == null) {
        id = R.id.record_icon;
        break missingId;
      }

      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      // The cast comes after the icon and container lookups but before title and value. A root
      // that is not a ConstraintLayout therefore throws ClassCastException here, even when title
      // or value would also be absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        id = R.id.value;
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemRecordBinding((ConstraintLayout) rootView, icon, container, root, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
