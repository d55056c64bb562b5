/*
 * Binds the fragment_payment_history layout to five typed fields under a ConstraintLayout root.
 * inflate builds the layout and hands it to bind. bind finds each required id under the root in
 * turn and throws naming the first one absent; otherwise it passes the views to the private
 * constructor, whose parameter names follow the ids while the fields use other names.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;
import ru.mirefen.mobile.appatomnew.core.ui.ProgressView;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * Bound from the id input_search, not from a date id.
   */
  @NonNull
  public final TextInputLayout tilDate;

  /**
   * Typed as the app's ProgressView, so the view with id progressView must be of that class; the
   * payment screen binds the same id as a ProgressBar.
   */
  @NonNull
  public final ProgressView progress;

  /**
   * Parameter names follow the ids while the fields use others: listPayments goes to rvPayments,
   * inputSearch to tilDate and progressView to progress.
   */
  private FragmentPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listPayments, @NonNull TextView textEmpty,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout inputSearch,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.rvPayments = listPayments;
    this.textEmpty = textEmpty;
    this.searchInput = searchInput;
    this.tilDate = inputSearch;
    this.progress = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with parent only as the source of layout params, then adds the root itself
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five ids in a fixed order; the first one absent ends the block and is the one named
   * in the thrown NullPointerException.
   */
  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.listPayments;
      RecyclerView listPayments = ViewBindings.findChildViewById(rootView, id);
      if (listPayments == null) {
        break missingId;
      }

      id = R.id.input_search;
      TextInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // Runs only after all five views are found; the root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentPaymentHistoryBinding((ConstraintLayout) rootView, listPayments, textEmpty,
          searchInput, inputSearch, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
