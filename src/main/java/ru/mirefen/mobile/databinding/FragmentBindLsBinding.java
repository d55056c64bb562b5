/*
 * Gives typed access to the views of the fragment_bind_ls layout, so callers can use them without
 * repeated ID lookups. inflate builds the view tree, can add it to a parent, and passes the root
 * to bind. bind finds each required child by ID in a fixed order and stops at the first one that
 * is absent. On success all fifteen fields are filled and getRoot returns the top
 * ConstraintLayout. On failure bind throws a NullPointerException naming the missing resource, so
 * a partly filled binding is never returned.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

public final class FragmentBindLsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever root it gets to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final TextInputEditText textInput;

  public final TextInputEditText textInput2;

  public final TextInputEditText textInput3;

  public final TextInputEditText textInput4;

  public final LinearLayout linearLayout;

  public final MaterialButton materialButton;

  public final TextInputLayout textInputLayout;

  public final TextInputLayout textInputLayout2;

  public final TextInputLayout textInputLayout3;

  public final TextInputLayout textInputLayout4;

  public final Toolbar toolbar;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Private so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentBindLsBinding(ConstraintLayout rootView, CheckBox checkBox,
      TextInputEditText textInput, TextInputEditText textInput2,
      TextInputEditText textInput3, TextInputEditText textInput4,
      LinearLayout linearLayout, MaterialButton materialButton,
      TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
      TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
      Toolbar toolbar, TextView textView, TextView textView2,
      TextView textView3) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textInput = textInput;
    this.textInput2 = textInput2;
    this.textInput3 = textInput3;
    this.textInput4 = textInput4;
    this.linearLayout = linearLayout;
    this.materialButton = materialButton;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.toolbar = toolbar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to the concrete ConstraintLayout, so callers
   * need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBindLsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which is
    // what bind needs. Attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_bind_ls, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBindLsBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any lookup that returns null breaks out of this block with id still holding the ID that
    // failed. Reaching the return at the end means all fifteen views were found.
    missingId: {
      id = 2131362038;
      // findChildViewById searches the views beneath rootView but not rootView itself, so a root
      // that is not a ViewGroup finds nothing. The result takes the declared type through a
      // generic cast, so a view of another class under this ID fails here with ClassCastException.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131362157;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362168;
      TextInputEditText textInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textInput2 == null) {
        break missingId;
      }

      id = 2131362174;
      TextInputEditText textInput3 = ViewBindings.findChildViewById(rootView, id);
      if (textInput3 == null) {
        break missingId;
      }

      id = 2131362191;
      TextInputEditText textInput4 = ViewBindings.findChildViewById(rootView, id);
      if (textInput4 == null) {
        break missingId;
      }

      id = 2131362473;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362575;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = 2131363155;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = 2131363156;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = 2131363166;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = 2131363172;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = 2131363195;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363196;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363248;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363291;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast is the last point at which a wrong root
      // type can fail.
      return new FragmentBindLsBinding((ConstraintLayout) rootView, checkBox, textInput, textInput2,
          textInput3, textInput4, linearLayout, materialButton, textInputLayout, textInputLayout2,
          textInputLayout3, textInputLayout4, toolbar, textView, textView2, textView3);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name for the message.
    // Example: if checkBox and textInput are found but textInput2 is not, id still holds the
    // textInput2 lookup's ID and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
