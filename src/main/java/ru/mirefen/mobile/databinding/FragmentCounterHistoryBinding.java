/*
 * Gives typed access to the ten views of the fragment_counter_history layout, whose root is a
 * ConstraintLayout. inflate builds the tree, optionally adds it to a parent, and passes the root
 * to bind. bind searches beneath the root for each required view, in a fixed order that includes
 * the NestedScrollView and the two RecyclerViews. The first view not found ends the search with a
 * NullPointerException naming its resource. When the search succeeds, the private constructor
 * keeps all references in public final fields and getRoot returns the ConstraintLayout.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

public final class FragmentCounterHistoryBinding implements ViewBinding {
  /**
   * Top of the tree. bind obtains it by casting its argument, so the layout root must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView textView;

  public final TextInputEditText textInput;

  public final TextView textView2;

  public final MaterialCardView materialCardView;

  public final ProgressBar progressBar;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;

  public final TextInputLayout textInputLayout;

  public final TextView textView3;

  /**
   * Private so construction goes through bind, which guarantees none of the ten references is
   * null.
   */
  private FragmentCounterHistoryBinding(ConstraintLayout rootView,
      TextView textView, TextInputEditText textInput,
      TextView textView2, MaterialCardView materialCardView,
      ProgressBar progressBar, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, RecyclerView recyclerView2,
      TextInputLayout textInputLayout, TextView textView3) {
    this.rootView = rootView;
    this.textView = textView;
    this.textInput = textInput;
    this.textView2 = textView2;
    this.materialCardView = materialCardView;
    this.progressBar = progressBar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.textInputLayout = textInputLayout;
    this.textView3 = textView3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCounterHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag returns the layout root itself rather than the parent. Attaching, when
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_counter_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCounterHistoryBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // On any null lookup the code breaks out with id set to the failed view's ID. The return at
    // the end is reached only when all ten were found.
    missingId: {
      id = 2131361909;
      // findChildViewById looks only below rootView, so the root's own ID cannot be matched. The
      // value reaches the declared type through a generic cast, so a view of another class under
      // this ID throws ClassCastException.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362162;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = 2131362180;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362392;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = 2131362671;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362703;
      // The NestedScrollView is required like any other view. Its absence fails the whole bind
      // rather than leaving this field null.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131362714;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362716;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131363159;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = 2131363241;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast is the final check. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentCounterHistoryBinding((ConstraintLayout) rootView, textView, textInput,
          textView2, materialCardView, progressBar, nestedScrollView, recyclerView, recyclerView2,
          textInputLayout, textView3);
    }
    // Converts the ID of the first missing view to its resource name. Example: if textView and
    // textInput are found but textView2 is not, id holds textView2's ID and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. getResourceName itself throws
    // Resources.NotFoundException if the ID has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
