/*
 * Exposes a MaterialCardView as the root of a view binding through getRoot, and holds no child
 * views.
 */
package ru.mirefen.mobile.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemPointServiceBinding implements ViewBinding {
  private MaterialCardView rootView;

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
