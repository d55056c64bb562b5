/*
 * Binds fragment_polls_list to four typed fields, a RecyclerView, two TextViews and a Toolbar,
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind resolves the
 * ids in turn and either builds the binding or throws naming the first missing id.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class FragmentPollsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPolls;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order differs from bind's lookup order, which starts with text_empty; the call in
   * bind passes the views in this parameter order.
   */
  private FragmentPollsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPolls, @NonNull TextView textEmpty, @NonNull Toolbar toolbar,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.listPolls = listPolls;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with parent as the source of layout params; attachToParent true adds the
   * root to parent and needs a non-null parent.
   */
  @NonNull
  public static FragmentPollsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_polls_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks text_empty, listPolls, toolbar and textTitle in that order; the first one that comes
   * back null is the id reported.
   */
  @NonNull
  public static FragmentPollsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.listPolls;
      RecyclerView listPolls = ViewBindings.findChildViewById(rootView, id);
      if (listPolls == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all four lookups have succeeded.
      return new FragmentPollsListBinding((LinearLayout) rootView, listPolls, textEmpty, toolbar,
          textTitle);
    }
    // getResourceName supplies the readable name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
