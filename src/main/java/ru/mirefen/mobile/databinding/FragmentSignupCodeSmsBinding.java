/*
 * Holds typed references to the views of fragment_signup_code_sms under a LinearLayout root. It
 * binds the same seven ids, in the same order and to the same field types, as
 * FragmentSignupCodeEmailBinding; only the inflated layout differs. inflate builds the tree and
 * calls bind, which returns a full binding or throws on the first missing id.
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
import com.google.android.material.textfield.TextInputEditText;

import ru.mirefen.mobile.R;

public final class FragmentSignupCodeSmsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to code_text_first; textSecond and textThird follow as code_text_second and
     * code_text_third.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    private FragmentSignupCodeSmsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull TextInputEditText codeInput,
            @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
            @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupCodeSmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here supplies only layout parameters; the returned view is the new
        // root, attached afterwards if requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_signup_code_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignupCodeSmsBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below with id still set to the lookup that
        // returned null.
        missingId: {
            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.code_input;
            // The generic lookup is cast to TextInputEditText by assignment, so a different widget
            // type under code_input throws ClassCastException instead of the missing-view error.
            TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.code_text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.code_text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            // Example trace: with every view present except code_text_third, the break fires here
            // and the exception names code_text_third.
            id = R.id.code_text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // seven lookups have succeeded.
            return new FragmentSignupCodeSmsBinding((LinearLayout) rootView, submitButton,
                    codeInput, contentLayout, toolbar, textFirst, textSecond, textThird);
        }
        // Builds the message from the resource name of the last id tried, which is always the one
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
