/*
 * Binds an inflated view tree with a LinearLayout root to typed fields for a button, an image, a
 * NumberPicker and a title. bind runs four child lookups in a fixed order inside a labeled block.
 * A null result breaks out to a NullPointerException naming the resource. On success, bind calls
 * the private constructor with the root supplied twice, as rootView and as contentLayout.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class BottomViewNumberPickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView titleText;

  private BottomViewNumberPickerBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton button,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView firstImage,
      @NonNull NumberPicker numberPicker,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.numberPicker = numberPicker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an BottomViewNumberPickerBinding from an existing View.
   */
  @NonNull
  public static BottomViewNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362017;
      // findChildViewById searches among the descendants of rootView. Its result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // instead of the missing-view exception.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362318;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362587;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must follow the constructor: the root goes first and third, and the
      // remaining views line up with the fields of the same name.
      return new BottomViewNumberPickerBinding(contentLayout, button, contentLayout, firstImage,
          numberPicker, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
