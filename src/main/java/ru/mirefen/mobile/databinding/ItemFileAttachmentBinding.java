/*
 * Binds item_file_attachment, a ConstraintLayout row with a file icon, a remove icon, and name and
 * size texts. bind treats the root as the content layout and looks up the four children by ID. It
 * throws a NullPointerException naming the first one absent. inflate produces the unattached tree
 * and passes it to bind.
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

public final class ItemFileAttachmentBinding implements ViewBinding {
    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final TextView fileNameText;

    @NonNull
    public final TextView fileSizeText;

    /**
     * Same object as contentLayout, since bind passes the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    private ItemFileAttachmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView fileIcon,
            @NonNull ImageView removeIcon, @NonNull TextView fileNameText,
            @NonNull TextView fileSizeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fileIcon = fileIcon;
        this.removeIcon = removeIcon;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to ConstraintLayout before any lookup, so a wrong root type throws
     * ClassCastException at once, ahead of any missing-ID check.
     */
    @NonNull
    public static ItemFileAttachmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The first assignment to id comes after the cast, and no break can happen before it,
            // so id is always set when the block is left early.
            id = R.id.fileIcon;
            ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.removeIcon;
            ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
            if (removeIcon == null) {
                break missingId;
            }

            id = R.id.fileNameText;
            TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }

            id = R.id.fileSizeText;
            TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeText == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object and cannot fail once that one
            // has passed.
            return new ItemFileAttachmentBinding((ConstraintLayout) rootView, contentLayout, fileIcon,
                    removeIcon, fileNameText, fileSizeText);
        }
        // Reports the ID whose lookup returned null, by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ItemFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_file_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
