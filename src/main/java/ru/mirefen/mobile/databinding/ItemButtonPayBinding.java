/*
 * Binds the item_button_pay layout, a lone MaterialButton root, and exposes it both as the root
 * and as the button field. It has the same shape as ItemButtonAutoPayBinding.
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

public final class ItemButtonPayBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private ItemButtonPayBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using parent only for layout params, then adds the root to parent only
    // when requested. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_button_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the root itself is the button, so both constructor arguments
    // are the same object.
    MaterialButton button = (MaterialButton) rootView;

    return new ItemButtonPayBinding((MaterialButton) rootView, button);
  }
}
