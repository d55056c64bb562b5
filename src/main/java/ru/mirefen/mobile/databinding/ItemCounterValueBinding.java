/*
 * Gives typed access to the views of the item_counter_value layout, whose root is a
 * MaterialCardView. inflate builds the view tree from the layout without attaching it, adds it to
 * the parent only when asked, and then hands it to bind. bind looks up fifteen child views by ID
 * and stores them, with the root, in final fields of one instance. If the layout lacks any of
 * those IDs, bind throws instead of returning a partial binding, so every public field of a
 * returned binding is non-null.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

/**
 * Each public field is final and set once in the constructor, so a binding keeps referring to the
 * same view objects for its whole life.
 */
public final class ItemCounterValueBinding implements ViewBinding {
    @NonNull
    public final ImageView decrementButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout counterLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextInputEditText valueInput;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputLayout valueLayout;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView incrementButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView unitText;

    /**
     * Private, so instances come only from bind or inflate, which have already found every
     * argument in the layout; the arguments are stored field by field with no checks of their own.
     */
    private ItemCounterValueBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView decrementButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout counterLayout,
            @NonNull TextInputLayout inputLayout,
            @NonNull ImageView statusIcon,
            @NonNull TextView subtitleText,
            @NonNull TextInputEditText valueInput,
            @NonNull TextInputEditText noteInput,
            @NonNull TextView titleText,
            @NonNull TextInputLayout valueLayout,
            @NonNull LinearLayout controlsLayout,
            @NonNull ImageView iconImage,
            @NonNull ImageView incrementButton,
            @NonNull TextView labelText,
            @NonNull TextView unitText) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.contentLayout = contentLayout;
        this.counterLayout = counterLayout;
        this.inputLayout = inputLayout;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.valueInput = valueInput;
        this.noteInput = noteInput;
        this.titleText = titleText;
        this.valueLayout = valueLayout;
        this.controlsLayout = controlsLayout;
        this.iconImage = iconImage;
        this.incrementButton = incrementButton;
        this.labelText = labelText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Searches the descendants of rootView for each required ID in a fixed order and returns only
     * when all fifteen are found. rootView must be the MaterialCardView root of
     * item_counter_value, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ItemCounterValueBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives failures a single exit. Each lookup first stores its ID in id,
        // so a null result breaks out with id naming exactly the view that was missing, and the
        // code after the block reports it.
        missingId: {
            // The lookup order decides which ID appears in the error when several are absent. For
            // example, if both decrementButton and unitText are missing, only decrementButton is
            // reported, because the search stops at the first null.
            id = R.id.decrementButton;
            ImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueInput;
            TextInputEditText valueInput = ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            id = R.id.noteInput;
            TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.incrementButton;
            ImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.counterLayout;
            ConstraintLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
            if (counterLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueLayout;
            TextInputLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueLayout == null) {
                break missingId;
            }

            id = R.id.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a layout with all the IDs but a
            // different root type fails here with ClassCastException rather than with the
            // missing-ID message.
            return new ItemCounterValueBinding((MaterialCardView) rootView, decrementButton, contentLayout,
                    counterLayout, inputLayout, statusIcon, subtitleText, valueInput, noteInput, titleText,
                    valueLayout, controlsLayout, iconImage, incrementButton, labelText, unitText);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name so the
        // exception message names the view. It throws Resources.NotFoundException if rootView's
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Calling with attachToParent true needs a non-null parent, since addView is called on it
     * directly.
     */
    @NonNull
    public static ItemCounterValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets it supply LayoutParams for the root
        // without attaching it. Because the attaching step is separate, bind always receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_counter_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
