/*
 * Binds the profile screen layout, whose root is a LinearLayout, and exposes twenty-one child
 * views as typed fields. These are text inputs and their layouts, three switches, a toggle group
 * with three buttons, and assorted text views and buttons. inflate builds the tree and hands its
 * root to bind. bind searches the ids one after another in the same order the fields are declared.
 * A holder is built only when every lookup succeeds. The first null stops the search and raises a
 * NullPointerException carrying that id's resource name. No lookup is retried, and none is
 * optional.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

/**
 * Holds fragment_profile: a toolbar over the user data fields, the e-receipt, push and screen-saver switches, the theme choice and the delete button, all required.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView openExtraSettings;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final TextInputEditText editText2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputEditText editText3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputEditText editText4;

  @NonNull
  public final LinearLayout layoutEreceipt;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final TextView timePicker;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupChoosetheme;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final TextView textView4;

  /**
   * Parameters follow the same order as the lookups in bind and the field declarations; swapping
   * two of the same type, such as two SwitchCompat values, would compile but bind the wrong views.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView labelText,
      @NonNull TextView openExtraSettings,
      @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputEditText editText1,
      @NonNull TextInputEditText editText2,
      @NonNull TextInputLayout inputLayout3,
      @NonNull TextInputEditText editText3,
      @NonNull TextInputLayout inputLayout4,
      @NonNull TextInputEditText editText4,
      @NonNull LinearLayout layoutEreceipt,
      @NonNull SwitchCompat switch1,
      @NonNull SwitchCompat switch2,
      @NonNull SwitchCompat switch3,
      @NonNull TextView timePicker,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupChoosetheme,
      @NonNull MaterialButton button3,
      @NonNull MaterialButton button4,
      @NonNull MaterialButton button5,
      @NonNull MaterialButton btnDeleteAccount,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.openExtraSettings = openExtraSettings;
    this.inputLayout1 = inputLayout1;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.inputLayout3 = inputLayout3;
    this.editText3 = editText3;
    this.inputLayout4 = inputLayout4;
    this.editText4 = editText4;
    this.layoutEreceipt = layoutEreceipt;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.timePicker = timePicker;
    this.toggleButtonGroupChoosetheme = toggleButtonGroupChoosetheme;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.btnDeleteAccount = btnDeleteAccount;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent given only for layout params, so the returned view
    // is the profile root and not the parent. It is added afterwards only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Exits via break with id left at the lookup that failed, which means only the first missing
    // view is ever reported.
    missingId: {
      id = R.id.toolbar;
      // The lookup is generic, so a view found under this id but of another class fails with
      // ClassCastException rather than a missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.openExtraSettings;
      TextView openExtraSettings = ViewBindings.findChildViewById(rootView, id);
      if (openExtraSettings == null) {
        break missingId;
      }

      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.editText1;
      TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      // editText2 is looked up directly with no enclosing layout id checked before it, unlike the
      // other numbered fields.
      id = R.id.editText2;
      TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.editText3;
      TextInputEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.editText4;
      TextInputEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.layoutEreceipt;
      LinearLayout layoutEreceipt = ViewBindings.findChildViewById(rootView, id);
      if (layoutEreceipt == null) {
        break missingId;
      }

      // The three switches are found by separate ids, so each can be missing on its own; for
      // example, if switch2 is absent, switch1 is already found and switch3 is never searched.
      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TextView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The toggle group is checked before its three buttons, so a missing group is reported even
      // when all the buttons exist.
      id = R.id.toggleButtonGroupChoosetheme;
      MaterialButtonToggleGroup toggleButtonGroupChoosetheme = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupChoosetheme == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      MaterialButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the root must be a
      // LinearLayout or the cast throws.
      return new FragmentProfileBinding((LinearLayout) rootView, toolbar, labelText, openExtraSettings, inputLayout1, editText1, editText2, inputLayout3, editText3, inputLayout4, editText4, layoutEreceipt, switch1, switch2, switch3, timePicker, toggleButtonGroupChoosetheme, button3, button4, button5, btnDeleteAccount, textView4);
    }
    // Resolves the failing id to its resource name for the message; the concatenation yields text
    // such as a name ending in id/switch3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
