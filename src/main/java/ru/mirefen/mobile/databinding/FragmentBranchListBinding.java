/*
 * Binds the fragment_branch_list layout. inflate builds the tree and passes its root to bind. bind
 * looks up a RecyclerView, a Toolbar and two TextViews by ID, in that order, and keeps them in
 * public final fields. The root must be a LinearLayout. A missing view makes bind throw a
 * NullPointerException naming its resource.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class FragmentBranchListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView textView;

  public final TextView textView2;

  private FragmentBranchListBinding(LinearLayout rootView,
      RecyclerView recyclerView, Toolbar toolbar, TextView textView,
      TextView textView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBranchListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root, not the parent, is returned. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBranchListBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup jumps past the return to the error path with id set to that view's ID. Only
    // the first of the four to fail is reported.
    missingId: {
      id = 2131361987;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = 2131363263;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after all four children were found.
      return new FragmentBranchListBinding((LinearLayout) rootView, recyclerView, toolbar, textView,
          textView2);
    }
    // getResourceName gives the package, type and entry name of the failed ID. It throws
    // Resources.NotFoundException instead if that ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
