/*
 * Holds a LinearLayout as the root view for the ViewBinding interface, with no child view
 * references and no inflate or bind methods.
 */
package ru.mirefen.mobile.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebPayBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return this.rootView;
  }
}
