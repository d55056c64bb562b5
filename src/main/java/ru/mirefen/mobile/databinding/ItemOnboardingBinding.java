/*
 * Turns an inflated onboarding page into a typed holder. inflate builds the tree from
 * item_onboarding without attaching it, adds it to the parent only when asked, and passes the root
 * to bind. bind's checked lookups yield one binding in which every public view is non-null.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

/**
 * Binds item_onboarding, which has two images, two texts and a close icon under a ConstraintLayout root.
 */
public final class ItemOnboardingBinding implements ViewBinding {
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView imageSecondary;

    /**
     * Private and returned by getRoot typed as ConstraintLayout. Unlike the other views, it is not
     * looked up but taken from the argument to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageMain;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeView;

    /**
     * Private, so each instance comes from bind, which has already checked every view; the
     * arguments are stored without further checks.
     */
    private ItemOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMain,
            @NonNull ImageView imageSecondary, @NonNull TextView titleText,
            @NonNull TextView descriptionText, @NonNull ImageView closeView) {
        this.rootView = rootView;
        this.imageMain = imageMain;
        this.imageSecondary = imageSecondary;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * imageMain and imageSecondary use IDs that match their names, while the two texts come from
     * onboarding-prefixed IDs. The first missing ID stops the lookup with a NullPointerException,
     * and a root of another type throws ClassCastException after all five are found.
     */
    @NonNull
    public static ItemOnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several IDs are absent the error names the
            // earliest, for example imageMain ahead of closeView.
            id = R.id.imageMain;
            ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
            if (imageMain == null) {
                break missingId;
            }

            id = R.id.imageSecondary;
            ImageView imageSecondary = ViewBindings.findChildViewById(rootView, id);
            if (imageSecondary == null) {
                break missingId;
            }

            id = R.id.onboardingTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.onboardingDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // closeView is the last lookup, so it is reported only if the four views before it
            // were found.
            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            return new ItemOnboardingBinding((ConstraintLayout) rootView, imageMain, imageSecondary,
                    titleText, descriptionText, closeView);
        }
        // id holds the ID whose lookup broke out of the block, and getResourceName turns it into
        // its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it. With false,
     * the returned root is left unattached.
     */
    @NonNull
    public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
