/*
 * Binds a large LinearLayout-rooted layout into public final fields. These hold a button, seven
 * text views, a RecyclerView, two images, a ConstraintLayout, a nested LinearLayout, a separator,
 * and nine value views of the TextValueRegular and TextValueBold types. bind performs twenty-three
 * child lookups in a fixed sequence, and the first null result aborts to a NullPointerException
 * naming that resource. Only a complete set reaches the twenty-five-argument private constructor.
 * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
 */
package ru.mirefen.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.appatomnew.core.ui.TextValueBold;
import ru.mirefen.mobile.appatomnew.core.ui.TextValueRegular;

public final class BottomViewPrePaymentCalculationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Same object as rootView. The root is cast rather than looked up by id, so no missing-view
   * check covers it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Only located here; callers must attach an adapter and a layout manager before it can show
   * rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextValueRegular regularValue1;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A separate child found by id beneath the root, unlike contentLayout, which is the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextValueRegular regularValue2;

  @NonNull
  public final TextValueRegular regularValue3;

  @NonNull
  public final TextValueRegular regularValue4;

  @NonNull
  public final TextValueRegular regularValue5;

  @NonNull
  public final TextValueRegular regularValue6;

  @NonNull
  public final TextValueRegular regularValue7;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextValueBold boldValue;

  @NonNull
  public final TextValueRegular regularValue8;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Many parameters share a type: eight are TextValueRegular and seven are TextView. A swapped
   * pair at a call site therefore still compiles but wires a field to the wrong view. The
   * assignments below follow the parameter order one to one.
   */
  private BottomViewPrePaymentCalculationBinding(
      @NonNull LinearLayout rootView,
      @NonNull MaterialButton button,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull TextValueRegular regularValue1,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull TextValueRegular regularValue2,
      @NonNull TextValueRegular regularValue3,
      @NonNull TextValueRegular regularValue4,
      @NonNull TextValueRegular regularValue5,
      @NonNull TextValueRegular regularValue6,
      @NonNull TextValueRegular regularValue7,
      @NonNull View separator,
      @NonNull TextValueBold boldValue,
      @NonNull TextValueRegular regularValue8,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.recyclerView = recyclerView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.regularValue1 = regularValue1;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.regularValue2 = regularValue2;
    this.regularValue3 = regularValue3;
    this.regularValue4 = regularValue4;
    this.regularValue5 = regularValue5;
    this.regularValue6 = regularValue6;
    this.regularValue7 = regularValue7;
    this.separator = separator;
    this.boldValue = boldValue;
    this.regularValue8 = regularValue8;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind an BottomViewPrePaymentCalculationBinding from an existing View.
   */
  @NonNull
  public static BottomViewPrePaymentCalculationBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception after the block can name the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and when several views are missing only the first one
      // reached is reported. For example, if both recyclerView and boldValue are absent, the
      // message names the recyclerView resource.
      id = 2131362009;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException only after
      // the button has been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131362087;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362088;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362089;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362093;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131362195;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362247;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362318;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131362383;
      // TextValueRegular views are found the same way as the platform widgets; a view with this id
      // of a different class raises ClassCastException on assignment.
      TextValueRegular regularValue1 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue1 == null) {
        break missingId;
      }

      id = 2131362389;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362390;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362556;
      TextValueRegular regularValue2 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue2 == null) {
        break missingId;
      }

      id = 2131362615;
      TextValueRegular regularValue3 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue3 == null) {
        break missingId;
      }

      id = 2131362616;
      TextValueRegular regularValue4 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue4 == null) {
        break missingId;
      }

      id = 2131362637;
      TextValueRegular regularValue5 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue5 == null) {
        break missingId;
      }

      id = 2131362639;
      TextValueRegular regularValue6 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue6 == null) {
        break missingId;
      }

      id = 2131362667;
      TextValueRegular regularValue7 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue7 == null) {
        break missingId;
      }

      id = 2131363200;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131363257;
      TextValueBold boldValue = ViewBindings.findChildViewById(rootView, id);
      if (boldValue == null) {
        break missingId;
      }

      id = 2131363266;
      TextValueRegular regularValue8 = ViewBindings.findChildViewById(rootView, id);
      if (regularValue8 == null) {
        break missingId;
      }

      id = 2131363271;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131363272;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131363291;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root is passed as both rootView
      // and contentLayout.
      return new BottomViewPrePaymentCalculationBinding(contentLayout, button, contentLayout,
          textView1, textView2, textView3, textView4, recyclerView, imageView1, imageView2,
          regularValue1, constraintLayout, linearLayout, regularValue2, regularValue3, regularValue4,
          regularValue5, regularValue6, regularValue7, separator, boldValue, regularValue8, textView5,
          textView6, textView7);
    }
    // id still holds the last assigned value, so the message names the failed lookup's resource,
    // resolved through the root view's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
