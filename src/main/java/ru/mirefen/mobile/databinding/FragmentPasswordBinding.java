/*
 * Binds the password layout and exposes its toolbar, the two password inputs with their wrapping
 * layouts, and the next button. Both entry points end in bind, which checks six ids in a fixed
 * order: toolbar, the first layout and field, the second layout and field, then the button. The
 * object is built only after every check passes, so a caller never holds a partly filled instance.
 * A missing view stops the lookup at once and throws, and the views after it are never searched.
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
 * Holds the views of fragment_password. Every field is non-null because bind throws when any view is
 * missing.
 */
public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText edtFirstPassword;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final TextInputEditText edtSecondPassword;

  @NonNull
  public final MaterialButton btnNext;

  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputLayout newPasswordLayout, @NonNull TextInputEditText edtFirstPassword, @NonNull TextInputLayout repeatPasswordLayout, @NonNull TextInputEditText edtSecondPassword, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.newPasswordLayout = newPasswordLayout;
    this.edtFirstPassword = edtFirstPassword;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.edtSecondPassword = edtSecondPassword;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that its layout params come from parent while the returned
    // view is the root itself; it is then added by hand only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // tried. If both password fields were missing, only edtFirstPassword would be named, because
    // it is checked first.
    missingId: {
      id = R.id.toolbar;
      // The generic lookup infers its type from the assignment, so a view with this id that is not
      // a Toolbar throws ClassCastException here rather than returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.edtFirstPassword;
      TextInputEditText edtFirstPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstPassword == null) {
        break missingId;
      }

      id = R.id.repeatPasswordLayout;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLayout == null) {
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

      // Reached only when all six lookups succeeded; the root cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentPasswordBinding((ConstraintLayout) rootView, toolbar, newPasswordLayout, edtFirstPassword, repeatPasswordLayout, edtSecondPassword, btnNext);
    }
    // The numeric id is resolved to its resource name so the exception text names the view, for
    // example a name ending in id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
