/*
 * Binds the main activity layout, whose root is itself a FragmentContainerView. The fragment
 * container field and the root therefore hold the same view object. bind does no child lookup and
 * only casts, so a root of any other type fails with ClassCastException.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.mirefen.mobile.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and the view is added separately below. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The casts below would accept null without complaint, so this check stops a binding from
    // being built with null fields despite their NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityMainBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
