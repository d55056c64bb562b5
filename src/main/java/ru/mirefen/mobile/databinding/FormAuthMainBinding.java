/*
 * Exposes a ConstraintLayout as the root view returned by getRoot under the ViewBinding interface.
 */
package ru.mirefen.mobile.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormAuthMainBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
