/*
 * Gives typed access to the fragment_confirmation_code layout, whose root is a LinearLayoutCompat.
 * inflate builds the tree and passes its root to bind. bind looks up a button, a text input, a
 * LinearLayout, a Toolbar and three TextViews by ID, in that order. It returns a binding only when
 * all seven are present. Otherwise it throws a NullPointerException naming the first one missing.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.mirefen.mobile.R;

public final class FragmentConfirmationCodeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached through the cast in bind. A root of another type fails there
   * with ClassCastException.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialButton materialButton;

  public final TextInputEditText textInput;

  public final LinearLayout linearLayout;

  public final Toolbar toolbar;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentConfirmationCodeBinding(LinearLayoutCompat rootView,
      MaterialButton materialButton, TextInputEditText textInput,
      LinearLayout linearLayout, Toolbar toolbar, TextView textView,
      TextView textView2, TextView textView3) {
    this.rootView = rootView;
    this.materialButton = materialButton;
    this.textInput = textInput;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static FragmentConfirmationCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root is returned. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConfirmationCodeBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks here with id still holding that view's ID. Later lookups are skipped,
    // so only the first missing view is reported.
    missingId: {
      id = 2131362014;
      // Searches below rootView only, not rootView itself. The result takes the declared type
      // through a generic cast, so a view of another class with this ID throws ClassCastException.
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = 2131362060;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362476;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363195;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363256;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363290;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363291;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root. It runs only after all seven children were
      // found.
      return new FragmentConfirmationCodeBinding((LinearLayoutCompat) rootView, materialButton,
          textInput, linearLayout, toolbar, textView, textView2, textView3);
    }
    // Builds the error text from the failed ID's resource name. Example: if materialButton is
    // found but textInput is not, id holds the textInput lookup's ID and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
