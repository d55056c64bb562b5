/*
 * Wraps the fragment_edit_fragment layout as typed fields: an app bar, toolbar, two buttons, two
 * images, four constraint layouts, six text views and a nested binding for the record themes
 * section. inflate loads the layout detached and passes its top view to bind. bind searches for
 * each child by id in constructor parameter order and converts the record themes view into its own
 * binding. It builds the object only when every lookup succeeds, and otherwise throws naming the
 * first missing id. Several fields are filled from ids whose names differ from the field names, so
 * the id, not the field name, decides which view a field holds.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.R;

public final class FragmentEditFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * Filled from the view with id editFirstImage.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Filled from the view with id editSecondImage.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  /**
   * Holds the binding built from the view with id recordThemes, not that view itself.
   */
  @NonNull
  public final BottomViewRecordThemesBinding recordThemes;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with id toolbarTitle, which the other bindings store under a title-named
   * field.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Filled from the view with id editSecondText.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Filled from the view with id editThirdText; fourthText through sixthText use ids matching
   * their field names.
   */
  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  private FragmentEditFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton firstButton,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull BottomViewRecordThemesBinding recordThemes, @NonNull MaterialButton secondButton,
      @NonNull Toolbar toolbar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.recordThemes = recordThemes;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Declared as CoordinatorLayout, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's top view, which bind requires, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing id. For example,
    // if editSecondImage is absent, firstButton and editFirstImage have been found, id equals
    // R.id.editSecondImage, and none of the later views are searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.editFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.editSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.recordThemes;
      // Fetched as a plain View because it is only passed to the nested binding's bind. An
      // exception from that call is not caught here and escapes this method directly, without the
      // missing-id message.
      View recordThemes = ViewBindings.findChildViewById(rootView, id);
      if (recordThemes == null) {
        break missingId;
      }
      BottomViewRecordThemesBinding binding_recordThemes = BottomViewRecordThemesBinding.bind(recordThemes);

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.editSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.editThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a CoordinatorLayout.
      return new FragmentEditFragmentBinding((CoordinatorLayout) rootView, appBar, firstButton,
          firstImage, secondImage, firstLayout, secondLayout, thirdLayout, fourthLayout,
          binding_recordThemes, secondButton, toolbar, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText);
    }
    // getResourceName turns the failing numeric id into its package:type/name form so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
