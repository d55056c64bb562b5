/*
 * Binds the item_button_auto_pay layout, whose whole tree is a single MaterialButton. There are no
 * child lookups, and both fields refer to that one button.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.R;

public final class ItemButtonAutoPayBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ItemButtonAutoPayBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_auto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonAutoPayBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView instead of failing
    // at the cast. There is no missing-ID path because nothing is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    MaterialButton button = (MaterialButton) rootView;

    return new ItemButtonAutoPayBinding((MaterialButton) rootView, button);
  }
}
