/*
 * Exposes a LinearLayout as the root view required by the ViewBinding interface.
 */
package ru.mirefen.mobile.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DPasswordEditBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
