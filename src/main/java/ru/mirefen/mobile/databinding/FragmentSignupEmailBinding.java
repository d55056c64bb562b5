/*
 * Holds typed references to the views of fragment_signup_email under a LinearLayout root: a submit
 * button, a checkbox, two text inputs each with its own TextInputLayout, a content container, a
 * toolbar and three labels. inflate builds the tree and calls bind, which resolves eleven children
 * by id in order and throws with the name of the first one absent. Several ids differ from the
 * field names, or from the ids the code-entry bindings use for similar fields, so bind is the
 * place to read which view each field reaches.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

public final class FragmentSignupEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.signup_email_button, not the submit_button id that the code-entry bindings
     * use.
     */
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText secondInput;

    /**
     * Bound to R.id.signup_email_content_layout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Each input and its TextInputLayout are found by separate ids (email_input and email_layout,
     * second_input and second_layout), so all four must exist for bind to succeed.
     */
    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textFirst;

    /**
     * textSecond is bound to R.id.code_text_first and textThird to R.id.code_text_third; no
     * code_text_second lookup happens here.
     */
    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    private FragmentSignupEmailBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton submitButton, @NonNull CheckBox checkBox,
            @NonNull TextInputEditText emailInput, @NonNull TextInputEditText secondInput,
            @NonNull LinearLayout contentLayout, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout secondLayout, @NonNull Toolbar toolbar,
            @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.emailInput = emailInput;
        this.secondInput = secondInput;
        this.contentLayout = contentLayout;
        this.emailLayout = emailLayout;
        this.secondLayout = secondLayout;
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
    public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters and hands back the new root; it
        // is attached afterwards when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_signup_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignupEmailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run inside this labeled block so that one throw after it can serve every
        // failure, with id identifying the view that was not found.
        missingId: {
            id = R.id.signup_email_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.check_box;
            // The assignment casts the generic result, so a view under check_box that is not a
            // CheckBox throws ClassCastException here.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.signup_email_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.signup_email_text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.code_text_first;
            // Example trace: if code_text_first is absent, id holds R.id.code_text_first at the
            // break, so the message names code_text_first even though the field is textSecond.
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.code_text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so the layout's top-level element must be that type
            // for the binding to be built.
            return new FragmentSignupEmailBinding((LinearLayout) rootView, submitButton, checkBox,
                    emailInput, secondInput, contentLayout, emailLayout, secondLayout, toolbar,
                    textFirst, textSecond, textThird);
        }
        // getResourceName gives the readable "package:id/name" form of the failed id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
