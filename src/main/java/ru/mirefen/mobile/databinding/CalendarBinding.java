/*
 * Implements ViewBinding by returning its LinearLayout rootView field from getRoot.
 */
package ru.mirefen.mobile.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CalendarBinding implements ViewBinding {

  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
