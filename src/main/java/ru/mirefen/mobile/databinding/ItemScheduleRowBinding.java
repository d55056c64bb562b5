/*
 * Binds the item_schedule_row layout: a ConstraintLayout root with five Guidelines, three
 * ConstraintLayout columns, a TextView and three ImageViews. inflate builds the tree, attaches it
 * when asked, and calls bind. bind looks up all twelve children by id in declaration order and
 * builds the binding only if each is found; otherwise it throws naming the first absent id.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class ItemScheduleRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideline1 to guideline5 come from ids of the same names and must resolve to Guideline views;
   * an id found on another view type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * col1 to col3 are ConstraintLayouts found by the ids col1 to col3.
   */
  @NonNull
  public final ConstraintLayout col1;

  @NonNull
  public final ConstraintLayout col2;

  @NonNull
  public final ConstraintLayout col3;

  /**
   * Found by R.id.schedule_row_text, not by an id named text.
   */
  @NonNull
  public final TextView text;

  /**
   * time1 to time3 are ImageViews found by the ids time1 to time3.
   */
  @NonNull
  public final ImageView time1;

  @NonNull
  public final ImageView time2;

  @NonNull
  public final ImageView time3;

  /**
   * The constructor is private; instances come only from bind, after all twelve lookups have
   * succeeded.
   */
  private ItemScheduleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ConstraintLayout col1,
      @NonNull ConstraintLayout col2, @NonNull ConstraintLayout col3, @NonNull TextView text,
      @NonNull ImageView time1, @NonNull ImageView time2, @NonNull ImageView time3) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.text = text;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if guideline3 and time2 are both absent, the
    // message names guideline3, and the columns, text and time views are never searched for.
    missingId: {
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);
      if (guideline1 == null) {
        id = R.id.guideline1;
        break missingId;
      }

      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }

      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        id = R.id.guideline3;
        break missingId;
      }

      Guideline guideline4 = ViewBindings.findChildViewById(rootView, R.id.guideline4);
      if (guideline4 == null) {
        id = R.id.guideline4;
        break missingId;
      }

      Guideline guideline5 = ViewBindings.findChildViewById(rootView, R.id.guideline5);
      if (guideline5 == null) {
        id = R.id.guideline5;
        break missingId;
      }

      ConstraintLayout col1 = ViewBindings.findChildViewById(rootView, R.id.col1);
      if (col1 == null) {
        id = R.id.col1;
        break missingId;
      }

      ConstraintLayout col2 = ViewBindings.findChildViewById(rootView, R.id.col2);
      if (col2 == null) {
        id = R.id.col2;
        break missingId;
      }

      ConstraintLayout col3 = ViewBindings.findChildViewById(rootView, R.id.col3);
      if (col3 == null) {
        id = R.id.col3;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.schedule_row_text);
      if (text == null) {
        id = R.id.schedule_row_text;
        break missingId;
      }

      ImageView time1 = ViewBindings.findChildViewById(rootView, R.id.time1);
      if (time1 == null) {
        id = R.id.time1;
        break missingId;
      }

      ImageView time2 = ViewBindings.findChildViewById(rootView, R.id.time2);
      if (time2 == null) {
        id = R.id.time2;
        break missingId;
      }

      ImageView time3 = ViewBindings.findChildViewById(rootView, R.id.time3);
      if (time3 == null) {
        id = R.id.time3;
        break missingId;
      }

      // Casting rootView waits until every child is found, so a wrong root type shows up as
      // ClassCastException only for a layout whose children are all present.
      return new ItemScheduleRowBinding((ConstraintLayout) rootView, guideline1, guideline2,
          guideline3, guideline4, guideline5, col1, col2, col3, text, time1, time2, time3);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemScheduleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
