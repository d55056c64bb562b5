/*
 * Binds the item_issue layout, a MaterialCardView with header and details sections, two
 * RecyclerViews for attachments and comments, five texts and two icons. inflate builds the tree
 * unattached, adds it to the parent only when asked, and hands it to bind. bind looks up eleven
 * child IDs in order and returns a binding only when all are present. The first missing ID ends
 * the search with a NullPointerException carrying its resource name. A root that is not a
 * MaterialCardView throws ClassCastException after the lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class ItemIssueBinding implements ViewBinding {
    /**
     * Filled from the view with ID iconImage, not statusIcon, so layout changes for this icon
     * apply to the view carrying the iconImage ID.
     */
    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView priorityIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RecyclerView attachmentList;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    private final MaterialCardView rootView;

    /**
     * The parameters arrive in a different order from the field declarations, with dateText before
     * authorText and statusText. bind's call lists its arguments in this same order, so any
     * reordering must be matched there.
     */
    private ItemIssueBinding(@NonNull MaterialCardView rootView, @NonNull ImageView statusIcon,
            @NonNull ImageView priorityIcon, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout detailsLayout, @NonNull RecyclerView attachmentList,
            @NonNull RecyclerView commentList, @NonNull TextView titleText,
            @NonNull TextView descriptionText, @NonNull TextView dateText,
            @NonNull TextView authorText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.priorityIcon = priorityIcon;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.attachmentList = attachmentList;
        this.commentList = commentList;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Title and description are read from issue-prefixed IDs, and statusIcon from iconImage. The
     * other eight views use IDs matching their field names.
     */
    @NonNull
    public static ItemIssueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The local is named statusIcon, but the lookup uses R.id.iconImage, so if that ID is
            // absent the error message names iconImage.
            id = R.id.iconImage;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.priorityIcon;
            ImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
            if (priorityIcon == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.detailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            // Both lists are bound as plain RecyclerView references; this binding sets no adapter
            // or layout manager on them.
            id = R.id.attachmentList;
            RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
            if (attachmentList == null) {
                break missingId;
            }

            id = R.id.commentList;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.issueTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.issueDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.authorText;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast is the last step, so a root of another type fails only after all eleven IDs
            // have been found.
            return new ItemIssueBinding((MaterialCardView) rootView, statusIcon, priorityIcon, headerLayout,
                    detailsLayout, attachmentList, commentList, titleText, descriptionText, dateText, authorText, statusText);
        }
        // Builds the message from the ID left in id by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ItemIssueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
