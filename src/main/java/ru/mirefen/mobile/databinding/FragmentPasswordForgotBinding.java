/*
 * Binds the forgot-password layout and exposes its toolbar, three text views, one input field with
 * its layout, and the send button. inflate creates the tree detached and passes its root to bind.
 * bind searches for seven ids in declaration order and builds the holder from the found views in
 * the same order. When a lookup returns null, the remaining ids are skipped and a
 * NullPointerException names the id that failed.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Holds the views of fragment_password_forgot. Every field is non-null because bind throws when any view is
 * missing.
 */
public final class FragmentPasswordForgotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvChangeMethod;

  @NonNull
  public final MaterialButton btnSendCode;

  private FragmentPasswordForgotBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView descriptionText, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText etPhone, @NonNull TextView hintText, @NonNull TextView tvChangeMethod, @NonNull MaterialButton btnSendCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.emailLayout = emailLayout;
    this.etPhone = etPhone;
    this.hintText = hintText;
    this.tvChangeMethod = tvChangeMethod;
    this.btnSendCode = btnSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false gives the root params fitted to parent and returns
    // the root itself; attachToParent then decides whether it is added. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_password_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordForgotBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on exit it names the first absent view; if hintText
    // and btnSendCode were both missing, hintText is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      // Any TextView subclass with this id passes, since the assignment only checks that the view
      // is a TextView.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvChangeMethod;
      TextView tvChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMethod == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      MaterialButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      // The constructor argument order matches the field order; the root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new FragmentPasswordForgotBinding((ConstraintLayout) rootView, toolbar, descriptionText, emailLayout, etPhone, hintText, tvChangeMethod, btnSendCode);
    }
    // The label block is left only through a break, so this line always runs with a failed id and
    // never with a successful result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
