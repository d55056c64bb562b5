/*
 * Exposes a plain View as the root required by the ViewBinding interface.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DividerHorizontalBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
