/*
 * Binds the support_list layout, whose root is a SwipeRefreshLayout that also serves as the
 * swipeRefresh field, and exposes a progress container, a RecyclerView and a message TextView.
 * inflate builds the tree and defers to bind, which resolves the children in a fixed order. If a
 * child is absent, bind throws with the resource name of the first missing ID.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class SupportListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Refers to the same object as rootView, because bind passes the root in for both constructor
   * arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  private SupportListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout progressContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the true case calls addView on
    // it.
    View root = inflater.inflate(R.layout.support_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order progressContainer, recyclerView, messageText; if both recyclerView
    // and messageText are missing, only recyclerView is reported.
    missingId: {
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progressContainer);
      if (progressContainer == null) {
        id = R.id.progressContainer;
        break missingId;
      }

      // The root view itself is the swipe-to-refresh container
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The root has already been cast to SwipeRefreshLayout at this point, so a root of another
      // type fails with a ClassCastException once progressContainer is found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (messageText == null) {
        id = R.id.messageText;
        break missingId;
      }

      return new SupportListBinding(swipeRefresh, progressContainer, swipeRefresh,
          recyclerView, messageText);
    }
    // getResourceName gives the package:type/entry form, so the message names the ID rather than
    // its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
