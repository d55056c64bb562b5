/*
 * Binds the views of fragment_new_credentials to typed fields: inflate creates the layout and
 * passes its root to bind, which looks up each child by id and either builds the holder or stops
 * at the first id it cannot find. The root must be a ConstraintLayout, since bind casts it.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

/**
 * Holds the views of fragment_new_credentials. Every field is non-null because bind throws when any view is
 * missing.
 */
public final class FragmentNewCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final TextInputEditText edtFirstPassword;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText edtSecondPassword;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentNewCredentialsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputLayout loginLayout, @NonNull TextInputEditText edtFirstPassword, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText edtSecondPassword, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loginLayout = loginLayout;
    this.edtFirstPassword = edtFirstPassword;
    this.passwordLayout = passwordLayout;
    this.edtSecondPassword = edtSecondPassword;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the root of the inflated layout when built through
    // inflate.
    return rootView;
  }

  @NonNull
  public static FragmentNewCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so a caller that asks to
    // attach must pass a non-null parent; with false, parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_new_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was missing, and later views are not looked at.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      TextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.edtFirstPassword;
      TextInputEditText edtFirstPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstPassword == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.edtSecondPassword;
      TextInputEditText edtSecondPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtSecondPassword == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentNewCredentialsBinding((ConstraintLayout) rootView, toolbar, loginLayout, edtFirstPassword, passwordLayout, edtSecondPassword, btnNext);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
