/*
 * Implements ViewBinding where the root view is a MaterialButton, which getRoot returns from the
 * button field.
 */
package ru.mirefen.mobile.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ComponentButtonBinding implements ViewBinding {

  private MaterialButton button;

  @Override
  public MaterialButton getRoot() {
    return button;
  }
}
