/*
 * Binds the views of the fragment_signup_code layout to typed fields: a LinearLayout root holding
 * a send-code MaterialButton, a ConfirmationView, a timer LinearLayout, a Toolbar and three
 * TextViews. inflate creates the view tree and passes its root to bind, which resolves all seven
 * children by ID. bind either returns a complete binding or throws naming the first ID it could
 * not find. The fields are final and set once in the private constructor, so a binding always
 * refers to the views of a single inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.appconfirmationview.ConfirmationView;
import ru.mirefen.mobile.R;

public final class FragmentSignupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendCode;

  @NonNull
  public final ConfirmationView cvCode;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  private FragmentSignupCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendCode, @NonNull ConfirmationView cvCode,
      @NonNull LinearLayout llTimer, @NonNull Toolbar toolbar, @NonNull TextView tvLabel,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.cvCode = cvCode;
    this.llTimer = llTimer;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves. No parent is passed, so the
    // root's layout_* attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so inflate returns the layout's own root, which bind
    // requires. Attaching is done separately by addView, and a null parent together with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_signup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. A break leaves id set to the lookup that
    // returned null, and checking stops at that point. For example, if cv_code is missing,
    // ll_timer and the later views are never searched for.
    missingId: {
      id = R.id.btn_send_code;
      MaterialButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.cv_code;
      ConfirmationView cvCode = ViewBindings.findChildViewById(rootView, id);
      if (cvCode == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The cast means a root that is not a
      // LinearLayout raises ClassCastException here, not the missing-view error.
      return new FragmentSignupCodeBinding((LinearLayout) rootView, btnSendCode, cvCode, llTimer,
          toolbar, tvLabel, tvTimer, tvTitle);
    }
    // getResourceName converts the numeric ID into its resource name, so the NullPointerException
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
