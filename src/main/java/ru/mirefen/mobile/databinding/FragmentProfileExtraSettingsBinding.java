/*
 * Binds the extra-settings layout and exposes its toolbar, seven image buttons and one plain
 * button under a LinearLayout root. The two factories meet in bind. bind looks up nine ids in
 * declaration order and constructs the holder only when each is present. A gap in the layout ends
 * the search at that id with a NullPointerException, so the ids after it are never searched.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

/**
 * Holds fragment_profile_extra_settings: a toolbar, one toggle button per main-screen extra and the save button, all required.
 */
public final class FragmentProfileExtraSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton btnItemRecord;

  @NonNull
  public final ImageButton btnItemPolls;

  @NonNull
  public final ImageButton btnItemPromo;

  @NonNull
  public final ImageButton btnItemFaq;

  @NonNull
  public final ImageButton btnItemNoElectricity;

  @NonNull
  public final ImageButton btnDocuments;

  @NonNull
  public final ImageButton btnPoints;

  /**
   * Unlike the seven fields above it, this is typed as a plain Button, so its lookup accepts any
   * Button, including subclasses.
   */
  @NonNull
  public final Button button;

  private FragmentProfileExtraSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ImageButton btnItemRecord,
      @NonNull ImageButton btnItemPolls,
      @NonNull ImageButton btnItemPromo,
      @NonNull ImageButton btnItemFaq,
      @NonNull ImageButton btnItemNoElectricity,
      @NonNull ImageButton btnDocuments,
      @NonNull ImageButton btnPoints,
      @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnItemRecord = btnItemRecord;
    this.btnItemPolls = btnItemPolls;
    this.btnItemPromo = btnItemPromo;
    this.btnItemFaq = btnItemFaq;
    this.btnItemNoElectricity = btnItemNoElectricity;
    this.btnDocuments = btnDocuments;
    this.btnPoints = btnPoints;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileExtraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent given yields root params from parent and returns the root
    // itself for bind; the view is then attached only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_profile_extra_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileExtraSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reassigns id first, so a break leaves the id that failed; if btnItemFaq and
    // btnPoints were both missing, btnItemFaq would be reported because it comes earlier.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnItemRecord;
      ImageButton btnItemRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnItemRecord == null) {
        break missingId;
      }

      id = R.id.btnItemPolls;
      ImageButton btnItemPolls = ViewBindings.findChildViewById(rootView, id);
      if (btnItemPolls == null) {
        break missingId;
      }

      id = R.id.btnItemPromo;
      ImageButton btnItemPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnItemPromo == null) {
        break missingId;
      }

      id = R.id.btnItemFaq;
      ImageButton btnItemFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnItemFaq == null) {
        break missingId;
      }

      id = R.id.btnItemNoElectricity;
      ImageButton btnItemNoElectricity = ViewBindings.findChildViewById(rootView, id);
      if (btnItemNoElectricity == null) {
        break missingId;
      }

      id = R.id.btnDocuments;
      ImageButton btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      id = R.id.btnPoints;
      ImageButton btnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPoints == null) {
        break missingId;
      }

      id = R.id.button;
      // The generic lookup takes Button from this assignment; a view with this id of an unrelated
      // class throws ClassCastException instead of being reported as missing.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters, which mirror the
      // field order; the root cast needs a LinearLayout.
      return new FragmentProfileExtraSettingsBinding((LinearLayout) rootView, toolbar, btnItemRecord, btnItemPolls, btnItemPromo, btnItemFaq, btnItemNoElectricity, btnDocuments, btnPoints, button);
    }
    // Only reached through a break, so id here always names a view that was not found; its
    // resource name becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
