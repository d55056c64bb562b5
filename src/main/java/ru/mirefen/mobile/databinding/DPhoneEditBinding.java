/*
 * Exposes a FrameLayout as the root view that getRoot must return under the ViewBinding interface.
 */
package ru.mirefen.mobile.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DPhoneEditBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
