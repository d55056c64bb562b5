/*
 * Holds direct references to the recycler view, toolbar and two text views of the fragment_record
 * layout, under a LinearLayout root. inflate builds the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mirefen.mobile.R;

public final class FragmentRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to R.id.first_text, the same id that FragmentRecordFlowBinding binds as textFirst.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private FragmentRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the parent only supplies layout
        // parameters and the call returns the new root rather than the parent; attaching is done
        // by hand afterwards. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id holding the resource id that
        // failed, and the throw after the block reports it; the order of the lookups decides which
        // id is named when several are absent.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException rather than with the missing-view error.
            return new FragmentRecordBinding((LinearLayout) rootView, recyclerView, toolbar,
                    firstText, secondText);
        }
        // getResourceName returns the full "package:type/name" form, so if only the toolbar is
        // absent the message ends in "id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
