/*
 * Binds the item_rate_details layout: a ConstraintLayout root with a divider, a LinearLayout, four
 * ConstraintLayout rows and fourteen TextViews. inflate creates the tree detached, adds it to the
 * parent only when attachToParent is true, and hands it to bind. bind looks up all twenty children
 * by id in a fixed order and builds the binding only if every one is found; otherwise it throws
 * for the first absent id.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class ItemRateDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  /**
   * row1 to row4 are found by the ids of the same names and must be ConstraintLayouts; a view of
   * another type under one of those ids makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout row4;

  /**
   * text1 to text14 map one to one to the ids text1 to text14.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  /**
   * The constructor is private, so a binding is only obtained from bind or inflate, after every
   * view has been found.
   */
  private ItemRateDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layout, @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull ConstraintLayout row4, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13,
      @NonNull TextView text14) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout = layout;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order divider, layout, row1 to row4, text1 to text14, and they stop at the
   * first null. For example, if row2 and text5 are both absent, the exception names row2 and text5
   * is never looked up. findChildViewById searches each child's subtree of rootView and returns
   * the first match; rootView's own id is never checked, and a rootView that is not a ViewGroup
   * yields null.
   */
  @NonNull
  public static ItemRateDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, R.id.row1);
      if (row1 == null) {
        id = R.id.row1;
        break missingId;
      }

      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, R.id.row2);
      if (row2 == null) {
        id = R.id.row2;
        break missingId;
      }

      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, R.id.row3);
      if (row3 == null) {
        id = R.id.row3;
        break missingId;
      }

      ConstraintLayout row4 = ViewBindings.findChildViewById(rootView, R.id.row4);
      if (row4 == null) {
        id = R.id.row4;
        break missingId;
      }

      TextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        id = R.id.text1;
        break missingId;
      }

      TextView text2 = ViewBindings.findChildViewById(rootView, R.id.text2);
      if (text2 == null) {
        id = R.id.text2;
        break missingId;
      }

      TextView text3 = ViewBindings.findChildViewById(rootView, R.id.text3);
      if (text3 == null) {
        id = R.id.text3;
        break missingId;
      }

      TextView text4 = ViewBindings.findChildViewById(rootView, R.id.text4);
      if (text4 == null) {
        id = R.id.text4;
        break missingId;
      }

      TextView text5 = ViewBindings.findChildViewById(rootView, R.id.text5);
      if (text5 == null) {
        id = R.id.text5;
        break missingId;
      }

      TextView text6 = ViewBindings.findChildViewById(rootView, R.id.text6);
      if (text6 == null) {
        id = R.id.text6;
        break missingId;
      }

      TextView text7 = ViewBindings.findChildViewById(rootView, R.id.text7);
      if (text7 == null) {
        id = R.id.text7;
        break missingId;
      }

      TextView text8 = ViewBindings.findChildViewById(rootView, R.id.text8);
      if (text8 == null) {
        id = R.id.text8;
        break missingId;
      }

      TextView text9 = ViewBindings.findChildViewById(rootView, R.id.text9);
      if (text9 == null) {
        id = R.id.text9;
        break missingId;
      }

      TextView text10 = ViewBindings.findChildViewById(rootView, R.id.text10);
      if (text10 == null) {
        id = R.id.text10;
        break missingId;
      }

      TextView text11 = ViewBindings.findChildViewById(rootView, R.id.text11);
      if (text11 == null) {
        id = R.id.text11;
        break missingId;
      }

      TextView text12 = ViewBindings.findChildViewById(rootView, R.id.text12);
      if (text12 == null) {
        id = R.id.text12;
        break missingId;
      }

      TextView text13 = ViewBindings.findChildViewById(rootView, R.id.text13);
      if (text13 == null) {
        id = R.id.text13;
        break missingId;
      }

      TextView text14 = ViewBindings.findChildViewById(rootView, R.id.text14);
      if (text14 == null) {
        id = R.id.text14;
        break missingId;
      }

      // rootView is cast only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new ItemRateDetailsBinding((ConstraintLayout) rootView, divider, layout, row1, row2,
          row3, row4, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11,
          text12, text13, text14);
    }
    // This is reached only through a break; id holds the first absent view's id, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // parameters to the root without adding it; the addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.item_rate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
