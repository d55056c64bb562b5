/*
 * Binds a layout rooted in a NestedScrollView, exposing a button, a ConstraintLayout, two images,
 * a RecyclerView and a title found beneath it. bind looks up each child by id in order and casts
 * the root to NestedScrollView partway through. It throws a NullPointerException naming the first
 * id it cannot find. The root then serves as both rootView and scrollView, and getRoot returns it.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BottomViewRecordThemesBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Found by id beneath the root rather than being the root, so its absence triggers the
   * missing-view exception like any other child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same NestedScrollView instance as rootView, and the object getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView themesList;

  @NonNull
  public final TextView titleText;

  private BottomViewRecordThemesBinding(
      @NonNull NestedScrollView rootView,
      @NonNull MaterialButton button,
      @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull RecyclerView themesList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.themesList = themesList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Bind an BottomViewRecordThemesBinding from an existing View.
   */
  @NonNull
  public static BottomViewRecordThemesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362013;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362051;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast sits after the button and contentLayout lookups. If either is missing, the
      // NullPointerException is thrown before a wrongly typed root can be detected. A root that is
      // not a NestedScrollView fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131362318;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362726;
      RecyclerView themesList = ViewBindings.findChildViewById(rootView, id);
      if (themesList == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // scrollView fills both the first and the fourth constructor slots, since both refer to the
      // root.
      return new BottomViewRecordThemesBinding(scrollView, button, contentLayout, scrollView,
          firstImage, secondImage, themesList, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
