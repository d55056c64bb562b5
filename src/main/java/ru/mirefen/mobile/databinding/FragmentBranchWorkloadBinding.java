/*
 * Gives typed access to the fourteen views of the fragment_branch_workload layout, rooted in a
 * CoordinatorLayout. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind searches beneath the root for each required child in a fixed order. Nested containers such
 * as the ConstraintLayout and the two cards are only found and stored, not searched separately.
 * The first missing view ends the search with a NullPointerException naming that view. When the
 * search succeeds, the private constructor stores every reference and getRoot exposes the
 * CoordinatorLayout.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class FragmentBranchWorkloadBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the tree. bind gets it by casting its argument, so any
   * other root type fails there.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView imageView;

  public final ConstraintLayout constraintLayout;

  public final MaterialCardView materialCardView;

  public final MaterialCardView materialCardView2;

  public final MaterialButton materialButton;

  public final Toolbar toolbar;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final RecyclerView recyclerView;

  public final TextView textView5;

  public final RecyclerView recyclerView2;

  /**
   * Private, so the only way to build an instance is bind, after all fourteen lookups have
   * returned non-null views.
   */
  private FragmentBranchWorkloadBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, ImageView imageView,
      ConstraintLayout constraintLayout, MaterialCardView materialCardView,
      MaterialCardView materialCardView2, MaterialButton materialButton,
      Toolbar toolbar, TextView textView, TextView textView2,
      TextView textView3, TextView textView4, RecyclerView recyclerView,
      TextView textView5, RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
    this.materialButton = materialButton;
    this.toolbar = toolbar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.recyclerView2 = recyclerView2;
  }

  /**
   * Narrows ViewBinding.getRoot to CoordinatorLayout so callers can use coordinator features
   * without a cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentBranchWorkloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind expects. If it were
    // true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_branch_workload, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBranchWorkloadBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this labelled block, leaving id at the failed view's ID for
    // the error path below. Reaching the return means every view was found.
    missingId: {
      id = 2131361934;
      // findChildViewById searches the descendants of rootView, not rootView itself. The found
      // view is assigned through a generic cast, so a view of another class under this ID fails
      // with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362368;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362401;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362452;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = 2131362453;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = 2131362575;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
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

      id = 2131363237;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131363238;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131363347;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363348;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363349;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131363350;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a CoordinatorLayout throws
      // ClassCastException only after all children were found.
      return new FragmentBranchWorkloadBinding((CoordinatorLayout) rootView, appBarLayout, imageView,
          constraintLayout, materialCardView, materialCardView2, materialButton, toolbar, textView,
          textView2, textView3, textView4, recyclerView, textView5, recyclerView2);
    }
    // Converts the ID of the first missing view to its resource name. Example: if appBarLayout is
    // found but imageView is not, id still holds imageView's ID and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. The exception type is
    // NullPointerException, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
